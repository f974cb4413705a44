/*
 * Checks a PIN code by passing the CheckPinCodeParam straight to AuthRepository.checkPinCode and
 * returning its result unchanged.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCodeParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

/**
 * The result type is written with its full package because the simple name CheckPinCode here would
 * mean this use case class, not the model.
 */
class CheckPinCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository
) : UseCase<CheckPinCodeParam, de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCode>(errorHandler) {
    override suspend fun execute(param: CheckPinCodeParam) = authRepository.checkPinCode(param)
}
