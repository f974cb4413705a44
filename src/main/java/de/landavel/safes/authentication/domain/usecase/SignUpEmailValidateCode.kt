/*
 * Checks the one-time code entered during e-mail sign-up. The device's current time zone ID is
 * read first and sent to the auth repository together with the parameters. The token in the
 * response is then saved as the access token, and the response is returned.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtp
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.date_and_time.domain.repository.DateAndTimeRepository
import javax.inject.Inject

class SignUpEmailValidateCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository,
    private val credentialRepository: CredentialRepository,
    private val dateAndTimeRepository: DateAndTimeRepository
) : UseCase<SignUpEmailValidateOtpParam, SignUpEmailValidateOtp>(errorHandler) {
    override suspend fun execute(param: SignUpEmailValidateOtpParam): SignUpEmailValidateOtp {
        val timeZoneId = dateAndTimeRepository.getCurrentTimeZoneId()
        val signUpEmailValidateOtp = repository.signUpEmailValidateCode(param, timeZoneId)
        // If saving the token throws, execute ends with that exception even though the repository
        // call has already completed.
        credentialRepository.saveAccessToken(signUpEmailValidateOtp.token)
        return  signUpEmailValidateOtp
    }
}
