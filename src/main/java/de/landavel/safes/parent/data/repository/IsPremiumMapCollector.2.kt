package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.domain.model.SubscriptionStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream subscription status string to an "is premium" flag.
 * A missing or unknown status counts as not subscribed.
 */
internal class IsPremiumMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null input, or a null getType result, falls back to NotSubscribed; non-String values
        // throw. Only Subscribed yields true.
        val type = (value as String?)?.let { SubscriptionStatus.getType(it) } ?: SubscriptionStatus.NotSubscribed
        collector.emit(type == SubscriptionStatus.Subscribed)
    }
}
