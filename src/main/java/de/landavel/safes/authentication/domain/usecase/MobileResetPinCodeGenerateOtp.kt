/*
 * Requests a new one-time code for resetting the PIN by delegating to AuthRepository with no
 * input; the Unit parameter exists only to fit the UseCase<Unit, MobileGenerateOtp> signature.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtp
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class MobileResetPinCodeGenerateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<Unit, MobileGenerateOtp>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: Unit): MobileGenerateOtp {
        return authRepository.mobileResetPinCodeGenerateOtp()
    }
}
