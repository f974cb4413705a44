/*
 * Email sign-in that passes the parameter straight to the auth repository and returns its reply as
 * is.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignInParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class EmailSignIn @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) :
    UseCase<EmailSignInParam, de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignIn>(
        errorHandler
    ) {
    /**
     * The result type needs its full package name because its simple name clashes with this class.
     */
    override suspend fun execute(param: EmailSignInParam): de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignIn {
        return repository.emailSignIn(param)
    }
}
