/*
 * Checks a mobile password through the auth repository, then saves the access token from the reply
 * and refreshes the stored child and parent data before returning that reply. The steps run in
 * order, so an exception from any call skips the ones after it.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPasswordParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class MobileCheckPassword @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository,
    private val credentialRepository: CredentialRepository
) : UseCase<MobileCheckPasswordParam, de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPassword>(
    errorHandler
) {
    override suspend fun execute(param: MobileCheckPasswordParam): de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPassword {
        val password = authRepository.mobileCheckPassword(param)
        credentialRepository.saveAccessToken(password.token)
        childRepository.getChildrenAndStoreData()
        // Unlike the Google sign-in flow, this call's outcome is not checked, so the reply is
        // returned even when the parent load fails without throwing.
        parentRepository.getMeAndStoreData()
        return password
    }
}
