/*
 * Looks up a product ID and returns the RevenueCat StoreProduct that the repository gives back for
 * starting a purchase.
 */
package de.landavel.safes.payment.domain.usecase

import com.revenuecat.purchases.models.StoreProduct

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.payment.domain.repository.PaymentRepository

import javax.inject.Inject

class GetStoreProductForPurchase @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PaymentRepository
) : UseCase<String, StoreProduct>(errorHandler) {

    /**
     * The parameter is the product ID, and it is passed to the repository unchanged.
     */
    override suspend fun execute(param: String) =
        repository.getStoreProductForPurchase(param)
}
