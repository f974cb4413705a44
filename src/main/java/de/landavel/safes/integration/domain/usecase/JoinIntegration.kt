/*
 * Joins an integration for this device: the stored device UUID and the string parameter go to the
 * integration repository. The returned token is saved as the access token before child data and
 * then parent data are fetched and stored.
 */
package de.landavel.safes.integration.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.integration.domain.model.join.JoinIntegrationParam
import de.landavel.safes.integration.domain.repository.IntegrationRepository
import de.landavel.safes.parent.domain.repository.ParentRepository

import javax.inject.Inject

class JoinIntegration @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: IntegrationRepository,
    private val credentialRepository: CredentialRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) {
        val uuid = credentialRepository.getDeviceUUID()
        val result = repository.joinIntegration(JoinIntegrationParam(uuid, param))
        val token = result.token
        credentialRepository.saveAccessToken(token)

        // Failing to load the children must not abort the join.
        runCatching { childRepository.getChildrenAndStoreData() }
        // This call is not wrapped, so a failure here escapes execute after the token has already
        // been saved.
        parentRepository.getMeAndStoreData()
    }
}
