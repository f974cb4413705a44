/*
 * Asks for the email OTP code to be sent again by passing the EmailResendOtpParam to
 * AuthRepository.emailResendCode and returning the EmailResendOtp it gives back.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtp
import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class EmailResendCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<EmailResendOtpParam, EmailResendOtp>(errorHandler) {
    /**
     * Nothing is stored locally, and the repository result is returned unchanged.
     */
    override suspend fun execute(param: EmailResendOtpParam) = repository.emailResendCode(param)
}
