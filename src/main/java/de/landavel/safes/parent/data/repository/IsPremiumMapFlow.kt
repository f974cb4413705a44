/*
 * Turns a flow of subscription status strings into premium flags, which are true only when the
 * status maps to Subscribed.
 */
package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsPremiumMapFlow(
    private val source: Flow<String?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IsPremiumMapCollector(collector),
        )
    }
}
