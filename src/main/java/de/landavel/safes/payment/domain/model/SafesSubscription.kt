/*
 * Subscription snapshot with a status, an active flag and display strings; Default describes
 * having none, using Expired, inactive, and "0" for duration and expiry.
 */
package de.landavel.safes.payment.domain.model

data class SafesSubscription(
    val state: SubscriptionStatus,
    val isActive: Boolean,
    val title: String,
    val duration: String,
    val expiresIn: String,
) {
    companion object {
        val Default = SafesSubscription(
            state = SubscriptionStatus.Expired,
            isActive = false,
            title = "Not Subscribed",
            duration = "0",
            expiresIn = "0"
        )
    }
}
