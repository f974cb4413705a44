/*
 * Email sign-up that forwards the parameter unchanged to the auth repository and returns whatever
 * it yields; the error handler goes only to the UseCase base class and is not kept here.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignup
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignupParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class EmailSignUp @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) :
    UseCase<EmailSignupParam, EmailSignup>(errorHandler) {
    override suspend fun execute(param: EmailSignupParam): EmailSignup {
        return repository.emailSignup(param)
    }
}
