/*
 * Turns a flow of raw JSON strings into a flow of parsed setup responses. Each collection gets a
 * fresh ChildSetupStreamResponseCollector that handles the parsing.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.ChildSetupStreamResponse

class ChildSetupStreamResponseFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<String>,
) : kotlinx.coroutines.flow.Flow<ChildSetupStreamResponse?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ChildSetupStreamResponse?>) {
        upstream.collect(ChildSetupStreamResponseCollector(collector))
    }
}
