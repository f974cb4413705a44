/*
 * Validates the OTP of an email password reset through AuthRepository and saves the returned token
 * in CredentialRepository before returning the result.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.date_and_time.domain.repository.DateAndTimeRepository
import javax.inject.Inject

class EmailResetPasswordValidateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val credentialRepository: CredentialRepository,
    private val dateAndTimeRepository: DateAndTimeRepository,
) : UseCase<EmailValidateOtpParam, EmailValidateOtp>(errorHandler) {
    override suspend fun execute(param: EmailValidateOtpParam): EmailValidateOtp {
        // Unlike the login use cases, only the token is saved here, and no children or parent data
        // are fetched. If saving the token throws, the result is not returned.
        return authRepository.emailResetPasswordValidateOtp(param).let { result: EmailValidateOtp ->
            credentialRepository.saveAccessToken(result.token)
            result
        }
    }
}
