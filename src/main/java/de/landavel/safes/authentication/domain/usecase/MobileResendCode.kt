/*
 * Asks the auth repository to resend a mobile code with the given parameter and returns its reply
 * unchanged. Unlike the password-check use cases, it saves no token and loads no user data.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtp
import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class MobileResendCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<MobileResendOtpParam, MobileResendOtp>(errorHandler) {
    override suspend fun execute(param: MobileResendOtpParam): MobileResendOtp {
        return repository.mobileResendCode(param)
    }
}
