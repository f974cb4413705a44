/*
 * Exposes the repository's IP lookup as a use case that takes no input and returns an IpLocation.
 * The ErrorHandler is passed to the UseCase base class.
 */
package de.landavel.safes.network.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.network.domain.model.IpLocation
import de.landavel.safes.network.domain.repository.NetworkRepository
import javax.inject.Inject

class GetIpLocation @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NetworkRepository,
) : UseCase<Unit, IpLocation>(errorHandler) {
    override suspend fun execute(param: Unit): IpLocation = repository.getIpLocation()
}
