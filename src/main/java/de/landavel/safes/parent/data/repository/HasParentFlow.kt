package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the "has parent" flag, mapped from an upstream flow of counts.
 */
internal class HasParentFlow(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh collection of source; no state is shared.
        source.collect(HasParentMapCollector(collector))
    }
}
