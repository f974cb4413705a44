/*
 * Fixed set of subscription states, each carrying a string name; getStatus maps a name back to its
 * state.
 */
package de.landavel.safes.payment.domain.model

sealed class SubscriptionStatus(val name: String) {
    object Active : SubscriptionStatus(name = "active")
    object Expired : SubscriptionStatus(name = "expired")
    object Initializing : SubscriptionStatus(name = "init")
    object InActive : SubscriptionStatus(name = "inactive")
    object ActiveCancel : SubscriptionStatus(name = "active-cancel")

    companion object {
        fun getStatus(name: String): SubscriptionStatus {
            // Unknown names, including ones that differ only in case, fall back to Expired, the
            // same state Default uses.
            return when (name) {
                "active" -> Active
                "expired" -> Expired
                "init" -> Initializing
                "inactive" -> InActive
                "active-cancel" -> ActiveCancel
                else -> Expired
            }
        }
    }
}
