/*
 * Wraps the repository's footage lookup as a use case that takes no input and returns the payment
 * background footage URI as a string.
 */
package de.landavel.safes.payment.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.payment.domain.repository.PaymentRepository

import javax.inject.Inject

class GetPaymentBackgroundFootageUri @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PaymentRepository
) : UseCase<Unit, String>(errorHandler) {

    /**
     * Unit is the parameter because the lookup needs no input from the caller.
     */
    override suspend fun execute(param: Unit) =
        repository.getPaymentFootageUri()
}
