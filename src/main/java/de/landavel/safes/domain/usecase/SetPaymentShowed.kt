package de.landavel.safes.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.domain.AppRepository
import javax.inject.Inject

class SetPaymentShowed @Inject constructor(
    errorHandler: ErrorHandler,
    private val appRepository: AppRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    /**
     * Recorded when the paywall is actually opened, so RequiredToShowPayment answers false later.
     */
    override suspend fun execute(param: Unit) = appRepository.setPaymentShowed()
}
