/*
 * Builds a single feature list for the payment flow by joining the repository's detailed features
 * and its plain features.
 */
package de.landavel.safes.payment.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.payment.domain.model.Feature
import de.landavel.safes.payment.domain.repository.PaymentRepository

import java.util.ArrayList

import javax.inject.Inject

class GetPaymentFeatures @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PaymentRepository
) : UseCase<Unit, List<Feature>>(errorHandler) {

    override suspend fun execute(param: Unit): List<Feature> {
        // The list is typed as Feature so that both detailed and plain entries fit in it together.
        val fullList: ArrayList<Feature> = arrayListOf()

        // Detailed features are added first, so they come before the plain ones in the result, and
        // swapping these two calls changes that order.
        fullList.addAll(repository.getDetailedPaymentFeature())
        fullList.addAll(repository.getPaymentFeature())

        return fullList
    }
}
