/*
 * Exposes an upstream flow as a flow of Unit, one per upstream value.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvalidatePubnubDataMapFlow(
    private val upstream: Flow<Any?>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(InvalidatePubnubDataMapCollector<Any?>(collector))
    }
}
