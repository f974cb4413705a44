/*
 * Resets the PIN code by passing ResetPinCodeParam to AuthRepository and returning its result
 * unchanged.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCodeParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

/**
 * The result model shares this class's name, so it is written fully qualified in the supertype and
 * in execute.
 */
class ResetPinCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<ResetPinCodeParam, de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCode>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: ResetPinCodeParam): de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCode {
        return authRepository.resetPinCode(param)
    }
}
