/*
 * Wraps a flow of nullable parsed responses so that collectors receive only domain ChildSetup
 * values, with the per-item work done in ProfileRepositoryImplChildSetupCollector.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.model.ChildSetupStreamResponse
import de.landavel.safes.profile.domain.model.ChildSetup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each possibly-null parsed response to a ChildSetup; null entries are dropped.
 */
class ProfileRepositoryImplChildSetupFlow(
    private val sourceFlow: Flow<ChildSetupStreamResponse?>,
) : Flow<ChildSetup> {
    /**
     * Each collect call collects the source again, so a cold source restarts for every collector.
     */
    override suspend fun collect(collector: FlowCollector<ChildSetup>) {
        sourceFlow.collect(
            ProfileRepositoryImplChildSetupCollector(
                collector = collector,
            ),
        )
    }
}
