/*
 * Google sign-in that wraps the given string in a GoogleSignInParam, signs in through the auth
 * repository, saves the returned access token, and then loads and stores the children and the
 * parent profile. The sign-in result is returned only when the parent load reports success. An
 * exception from any repository call stops the later steps.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.GoogleSignInParam
import de.landavel.safes.authentication.domain.model.SignIn
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class GoogleSignIn @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository,
    private val credentialRepository: CredentialRepository
) : UseCase<String, SignIn>(errorHandler) {
    override suspend fun execute(param: String): SignIn {
        val signIn = authRepository.signInWithGoogleAndStoreData(GoogleSignInParam(param))
        credentialRepository.saveAccessToken(signIn.token)
        childRepository.getChildrenAndStoreData()
        val result = parentRepository.getMeAndStoreData()
        // On false, the token and child data stored above stay in place, and only the exception
        // reaches the caller.
        if (result) {
            return signIn
        } else {
            throw Exception("Can not get user")
        }
    }
}
