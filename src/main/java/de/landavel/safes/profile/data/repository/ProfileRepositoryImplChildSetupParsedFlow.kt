/*
 * Adapts a Flow<String> into a flow of nullable parsed responses by routing every string through
 * ProfileRepositoryImplChildSetupParsedCollector.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.model.ChildSetupStreamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileRepositoryImplChildSetupParsedFlow(
    private val sourceFlow: Flow<String>,
) : Flow<ChildSetupStreamResponse?> {
    /**
     * Nothing is parsed until collect is called, and each call starts its own pass over the
     * source.
     */
    override suspend fun collect(collector: FlowCollector<ChildSetupStreamResponse?>) {
        sourceFlow.collect(
            ProfileRepositoryImplChildSetupParsedCollector(
                collector = collector,
            ),
        )
    }
}
