/*
 * Feature row flagging availability in the free and premium tiers, and newness.
 */
package de.landavel.safes.payment.domain.model

data class PaymentFeature(
    val name: String,
    val availableInFree: Boolean,
    val availableInPremium: Boolean,
    val new: Boolean
) : Feature
