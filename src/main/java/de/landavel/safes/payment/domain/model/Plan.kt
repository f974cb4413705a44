/*
 * Purchasable plan built by toPlanList; trialDays is null when the title has no number.
 */
package de.landavel.safes.payment.domain.model

data class Plan(
    val productId: String,
    val title: String,
    val description: String,
    val price: String,
    val isBestValue: Boolean = false,
    val trialDays: Int?
)
