package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the "is premium" flag, mapped from an upstream flow of subscription status strings.
 */
internal class IsPremiumFlow(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is cached; each collector triggers a new collection of source.
        source.collect(IsPremiumMapCollector(collector))
    }
}
