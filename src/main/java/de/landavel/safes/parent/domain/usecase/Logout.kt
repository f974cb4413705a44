/*
 * Logs the parent out by clearing stored credentials, then the parent's stored and cached data,
 * and finally closing the socket connection, all in one suspend call.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.network.domain.repository.NetworkRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class Logout @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
    private val networkRepository: NetworkRepository,
    private val credentialRepository: CredentialRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        // Steps run strictly in order, so an exception from any one skips every step after it,
        // such as the socket disconnect.
        credentialRepository.removeAllData()
        parentRepository.removeAllParentData()
        parentRepository.removeParentCacheData()
        networkRepository.disconnectSocket()
    }
}
