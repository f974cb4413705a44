/*
 * Verifies a mobile one-time password through the auth repository and stores the access token it
 * returns. It then fetches and stores child data, followed by parent data, and hands back the
 * verification reply. The token is saved before either fetch runs, and an exception thrown along
 * the way ends the flow without undoing earlier steps.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class MobileOneTimeCheckPassword @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val credentialRepository: CredentialRepository,
    private val childRepository: ChildRepository
) : UseCase<MobileOneTimeCheckPasswordParam, de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPassword>(
    errorHandler
) {
    override suspend fun execute(param: MobileOneTimeCheckPasswordParam): de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPassword {
        val password = authRepository.mobileOneTimeCheckPassword(param)
        credentialRepository.saveAccessToken(password.token)
        childRepository.getChildrenAndStoreData()
        // The result of this load is not inspected, so the reply is returned whatever it reports.
        parentRepository.getMeAndStoreData()
        return password
    }
}
