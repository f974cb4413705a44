/*
 * Two-state subscription flag derived from a status name string.
 */
package de.landavel.safes.parent.domain.model

sealed class SubscriptionStatus {

    object NotSubscribed : SubscriptionStatus()
    object Subscribed : SubscriptionStatus()

    companion object {
        /**
         * Only "init" and "expired" give NotSubscribed; any other value, including null or an
         * unknown name, counts as Subscribed.
         */
        fun getType(name: String?): SubscriptionStatus =
            if (name == "init" || name == "expired") {
                NotSubscribed
            } else {
                Subscribed
            }
    }
}
