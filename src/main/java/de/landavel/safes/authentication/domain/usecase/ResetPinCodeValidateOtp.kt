/*
 * Checks a PIN-reset one-time code by forwarding ValidatePinCodeOtpParam to
 * AuthRepository.validatePinCodeOtp and returning its result. Unlike the mobile password-reset
 * flow, nothing from the result is stored here.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtp
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

/**
 * errorHandler is only passed on to the UseCase base, and the repository is the class's only
 * field.
 */
class ResetPinCodeValidateOtp @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<ValidatePinCodeOtpParam, ValidatePinCodeOtp>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: ValidatePinCodeOtpParam): ValidatePinCodeOtp {
        return authRepository.validatePinCodeOtp(param)
    }
}
