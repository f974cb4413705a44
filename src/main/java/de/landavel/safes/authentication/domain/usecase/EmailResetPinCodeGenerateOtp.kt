/*
 * Requests an OTP for resetting the PIN code by email and returns the EmailGenerateOtp result from
 * AuthRepository unchanged.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class EmailResetPinCodeGenerateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<Unit, EmailGenerateOtp>(errorHandler) {
    /**
     * The Unit param is ignored because the repository call takes no arguments.
     */
    override suspend fun execute(param: Unit) = authRepository.emailResetPinCodeGenerateOtp()
}
