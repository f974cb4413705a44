/*
 * Validates a mobile reset-password one-time code through AuthRepository, then stores the token
 * from the returned result through CredentialRepository and hands that same result back to the
 * caller.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.credential.domain.repository.CredentialRepository
import javax.inject.Inject

class MobileResetPasswordValidateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val credentialRepository: CredentialRepository
) : UseCase<MobileValidateOtpParam, MobileValidateOtp>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: MobileValidateOtpParam): MobileValidateOtp {
        // `also` returns the repository result unchanged; if saveAccessToken throws, the exception
        // propagates from execute and the caller never gets the validated result.
        return authRepository
            .mobileResetPasswordValidateOtp(param)
            .also { otp ->
                credentialRepository.saveAccessToken(otp.token)
            }
    }
}
