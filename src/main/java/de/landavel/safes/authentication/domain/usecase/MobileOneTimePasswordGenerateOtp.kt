/*
 * Requests a mobile OTP for the one-time-password flow by forwarding the parameter to the auth
 * repository and returning its reply. It shares its parameter and result types with the
 * reset-password request and differs only in the repository method it calls.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class MobileOneTimePasswordGenerateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) :
    UseCase<MobileGenerateOtpParam, MobileGenerateOtp>(errorHandler) {
    override suspend fun execute(param: MobileGenerateOtpParam): MobileGenerateOtp {
        return authRepository.mobileOneTimePasswordGenerateOtp(param)
    }
}
