/*
 * Exposes NetworkRepository.connectSocket as a use case that takes no input and returns nothing.
 * The ErrorHandler is passed to the UseCase base.
 */
package de.landavel.safes.network.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.network.domain.repository.NetworkRepository
import javax.inject.Inject

class ConnectSocket @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NetworkRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) = repository.connectSocket()
}
