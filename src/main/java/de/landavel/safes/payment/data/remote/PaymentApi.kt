/*
 * Holds the relative endpoint path for subscribing a parent to the free plan.
 */
package de.landavel.safes.payment.data.remote

object PaymentApi {
    const val SubscribeToFreePlan: String = "parent/subscribe-to-free-plan"
}
