/*
 * Selects a child and device. The triple's Boolean decides whether the network layer adds the
 * integration header, and then all three values go to the child repository's selection call.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.network.domain.repository.NetworkRepository
import javax.inject.Inject

class SelectDevice @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
    private val networkRepository: NetworkRepository
) : UseCase<Triple<String, String, Boolean>, Unit>(errorHandler) {

    override suspend fun execute(param: Triple<String, String, Boolean>) {
        // This runs first, so if setting the header presence throws, the repository selection is
        // never reached.
        networkRepository.setIntegrationHeaderPresence(param.third)
        repository.selectChildAndDevice(
            param.first,
            param.second,
            param.third
        )
    }
}
