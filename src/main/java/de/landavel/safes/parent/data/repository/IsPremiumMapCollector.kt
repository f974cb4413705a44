package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.domain.model.SubscriptionStatus

import kotlinx.coroutines.flow.FlowCollector

internal class IsPremiumMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null status counts as NotSubscribed, so only a value mapping to Subscribed emits true.
        val subscription = value?.let {
            SubscriptionStatus.getType(it)
        } ?: SubscriptionStatus.NotSubscribed
        collector.emit(subscription == SubscriptionStatus.Subscribed)
    }
}
