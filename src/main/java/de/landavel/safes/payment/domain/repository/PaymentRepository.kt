/*
 * Declares the payment data contract that the payment use cases call to get plans, feature lists,
 * background footage and the store product to buy.
 */
package de.landavel.safes.payment.domain.repository

import com.revenuecat.purchases.models.StoreProduct

import de.landavel.safes.payment.domain.model.DetailedPaymentFeature
import de.landavel.safes.payment.domain.model.PaymentFeature
import de.landavel.safes.payment.domain.model.Plan

interface PaymentRepository {

    /**
     * A null result means no offerings came back, and GetPlans turns that into an error.
     */
    suspend fun getOfferings(): List<Plan>?

    fun getPaymentFeature(): List<PaymentFeature>

    fun getDetailedPaymentFeature(): List<DetailedPaymentFeature>

    suspend fun getPaymentFootageUri(): String

    suspend fun getStoreProductForPurchase(productId: String): StoreProduct

}
