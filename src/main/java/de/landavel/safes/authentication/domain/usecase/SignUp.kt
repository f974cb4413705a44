/*
 * Declares the sign-up use case, typed to take sign-up parameters and yield a String, with the
 * auth repository and error handler injected.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.SignUpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class SignUp @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<SignUpParam, String>(errorHandler) {
    override suspend fun execute(param: SignUpParam): String {
        return  "repository.signUp(param)"
    }
}
