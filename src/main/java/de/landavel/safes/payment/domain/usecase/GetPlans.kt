/*
 * Gets the plans from the repository's offerings and treats a missing result as a failure.
 */
package de.landavel.safes.payment.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.payment.domain.model.Plan
import de.landavel.safes.payment.domain.repository.PaymentRepository

import javax.inject.Inject

class GetPlans @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PaymentRepository
) : UseCase<Unit, List<Plan>>(errorHandler) {

    /**
     * A null from getOfferings throws an IllegalStateException with the message "no plan found",
     * while an empty list is returned unchanged.
     */
    override suspend fun execute(param: Unit) =
        repository.getOfferings() ?: error("no plan found")
}
