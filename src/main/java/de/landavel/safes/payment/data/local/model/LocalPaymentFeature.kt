/*
 * Holds one feature's name, each tier's availability, and a new flag that defaults to false.
 */
package de.landavel.safes.payment.data.local.model

data class LocalPaymentFeature(
    val name: String,
    val availableInFree: Boolean,
    val availableInPremium: Boolean,
    val new: Boolean = false,
)
