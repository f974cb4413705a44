/*
 * Groups the four payment use cases into one injectable holder, so a caller gets all of them
 * through a single dependency and calls each one through its public property.
 */
package de.landavel.safes.payment.domain.usecase.interactor

import de.landavel.safes.payment.domain.usecase.GetPaymentBackgroundFootageUri
import de.landavel.safes.payment.domain.usecase.GetPaymentFeatures
import de.landavel.safes.payment.domain.usecase.GetPlans
import de.landavel.safes.payment.domain.usecase.GetStoreProductForPurchase

import javax.inject.Inject

class PaymentInteractor @Inject constructor(
    val getPlans: GetPlans,
    val getStoreProductForPurchase: GetStoreProductForPurchase,
    val getPaymentBackgroundFootageUri: GetPaymentBackgroundFootageUri,
    val getPaymentFeatures: GetPaymentFeatures
)
