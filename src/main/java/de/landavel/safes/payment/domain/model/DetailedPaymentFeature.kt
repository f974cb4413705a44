/*
 * Feature row giving text details for the free and premium tiers.
 */
package de.landavel.safes.payment.domain.model

data class DetailedPaymentFeature(
    val name: String,
    val detailInFree: String,
    val detailInPremium: String
) : Feature
