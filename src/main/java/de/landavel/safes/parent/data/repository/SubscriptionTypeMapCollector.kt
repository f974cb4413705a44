/*
 * Turns each upstream status string into a SubscriptionStatus through getType and passes it
 * downstream, one emission per upstream value.
 */
package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.domain.model.SubscriptionStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream subscription status string to its [SubscriptionStatus].
 */
internal class SubscriptionTypeMapCollector(private val collector: FlowCollector<SubscriptionStatus?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-String value makes this cast throw ClassCastException, which ends the
        // collection.
        val type = SubscriptionStatus.getType(value as String)
        collector.emit(type)
    }
}
