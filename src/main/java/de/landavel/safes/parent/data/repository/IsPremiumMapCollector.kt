package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.domain.model.SubscriptionStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream subscription status string to an "is premium" flag.
 * A missing or unknown status counts as not subscribed.
 */
internal class IsPremiumMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null status counts as NotSubscribed, so only a value mapping to Subscribed emits true;
        // non-String values throw.
        val subscription = (value as String?)?.let {
            SubscriptionStatus.getType(it)
        } ?: SubscriptionStatus.NotSubscribed
        collector.emit(subscription == SubscriptionStatus.Subscribed)
    }
}
