/*
 * Wraps a flow of parsed setup responses as a ChildSetup flow. Each collection routes upstream
 * values through a new ChildSetupCollector, which does the mapping.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.ChildSetupStreamResponse
import de.landavel.safes.child.domain.model.ChildSetup

class ChildSetupFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<ChildSetupStreamResponse?>,
) : kotlinx.coroutines.flow.Flow<ChildSetup> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ChildSetup>) {
        upstream.collect(ChildSetupCollector(collector))
    }
}
