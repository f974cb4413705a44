/*
 * Turns an untyped upstream flow into a ChildPresence flow by collecting the upstream through a
 * ChildPresenceMapCollector built with the downstream collector and childCount.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.domain.model.ChildPresence

class ChildPresenceFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val childCount: Int,
) : kotlinx.coroutines.flow.Flow<ChildPresence> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ChildPresence>) {
        // Each collect call subscribes to upstream again, so each downstream collector gets its
        // own pass.
        upstream.collect(ChildPresenceMapCollector(collector, childCount))
    }
}
