/*
 * Starts an email password reset by asking AuthRepository.emailResetPasswordGenerateOtp for an OTP
 * and returning its EmailGenerateOtp result unchanged.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class EmailResetPasswordGenerateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<EmailGenerateOtpParam, EmailGenerateOtp>(errorHandler) {
    /**
     * This takes the same EmailGenerateOtpParam as the one-time-password login, so callers build
     * the param the same way for both flows.
     */
    override suspend fun execute(param: EmailGenerateOtpParam) = authRepository.emailResetPasswordGenerateOtp(param)
}
