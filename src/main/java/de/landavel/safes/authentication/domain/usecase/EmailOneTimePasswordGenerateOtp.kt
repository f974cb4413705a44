/*
 * Requests a one-time password for email login by forwarding the EmailGenerateOtpParam to
 * AuthRepository.emailOneTimePasswordGenerateOtp.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class EmailOneTimePasswordGenerateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<EmailGenerateOtpParam, EmailGenerateOtp>(errorHandler) {
    /**
     * This shares its param and result types with EmailResetPasswordGenerateOtp and only the
     * repository method differs, so the two flows are told apart by which use case is called.
     */
    override suspend fun execute(param: EmailGenerateOtpParam) = authRepository.emailOneTimePasswordGenerateOtp(param)
}
