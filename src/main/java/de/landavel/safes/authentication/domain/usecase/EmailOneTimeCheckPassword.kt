/*
 * Logs in with an email one-time password through AuthRepository and then follows the same steps
 * as the password login. It saves the returned token, fetches and stores the children, fetches and
 * stores the parent profile, and returns the original result.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class EmailOneTimeCheckPassword @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository,
    private val credentialRepository: CredentialRepository
) : UseCase<EmailOneTimeCheckPasswordParam, de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPassword>(errorHandler) {
    override suspend fun execute(param: EmailOneTimeCheckPasswordParam): de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPassword {
        // The steps run one after another in this coroutine. A failure in any step ends execute
        // with that exception, and any token already saved stays in place.
        return authRepository.emailOneTimeCheckPassword(param).let { result ->

            // Store the session token, then sync children and the parent profile
            credentialRepository.saveAccessToken(result.token)

            childRepository.getChildrenAndStoreData()
            parentRepository.getMeAndStoreData()

            // The repository result is returned as is, and the fetched children and parent data
            // are not merged into it.
            result
        }
    }
}
