/*
 * Signs in and prepares the session in a fixed order. The auth repository performs the sign-in and
 * stores its data, and the token it returns is saved as the access token. The children list and
 * the parent's own profile are then fetched and stored.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.SignInParam
import de.landavel.safes.authentication.domain.model.SignIn as SignInModel
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class SignIn @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository,
    private val credentialRepository: CredentialRepository
) : UseCase<SignInParam, SignInModel>(errorHandler) {
    override suspend fun execute(param: SignInParam): SignInModel {
        val signInModel = authRepository.signInAndStoreData(param)
        credentialRepository.saveAccessToken(signInModel.token)
        childRepository.getChildrenAndStoreData()
        val isGetMeSuccessful = parentRepository.getMeAndStoreData()
        // A false result from the profile fetch ends execute with an exception, so the sign-in
        // model is returned only after the profile is stored. The access token saved above stays
        // stored in that case.
        if (isGetMeSuccessful.not()) throw Exception("Can not get user")

        return signInModel
    }
}
