/*
 * Holds one feature's name and its value text for each tier.
 */
package de.landavel.safes.payment.data.local.model

data class LocalDetailedPaymentFeature(
    val name: String,
    val detailInFree: String,
    val detailInPremium: String,
)
