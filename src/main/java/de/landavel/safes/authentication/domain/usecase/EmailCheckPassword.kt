/*
 * Logs in with email and password through AuthRepository. It then saves the returned token in
 * CredentialRepository and loads the children and parent data before handing back the login
 * result. All steps run in order inside execute, so callers only get the result once all four
 * repository calls have finished.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPasswordParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class EmailCheckPassword @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository,
    private val credentialRepository: CredentialRepository
) : UseCase<EmailCheckPasswordParam, de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword>(errorHandler) {
    override suspend fun execute(param: EmailCheckPasswordParam): de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword {
        // If saving the token or either fetch throws, the exception leaves execute and no result
        // is returned, even though earlier steps such as the saved token have already taken
        // effect.
        return authRepository.emailCheckPassword(param).let { result: de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword ->

            // Store the session token, then sync children and the parent profile
            credentialRepository.saveAccessToken(result.token)

            childRepository.getChildrenAndStoreData()
            parentRepository.getMeAndStoreData()

            result
        }
    }
}
