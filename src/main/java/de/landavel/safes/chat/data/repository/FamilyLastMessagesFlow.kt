/*
 * Presents stored last-message entities as a flow of LastMessage lists. Collecting it collects the
 * upstream once and hands each list to FamilyLastMessagesFlowCollector for mapping.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.data.remote.model.LastMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyLastMessagesFlow(
    private val upstream: Flow<List<LastMessageEntity>>,
) : Flow<List<LastMessage>> {
    override suspend fun collect(collector: FlowCollector<List<LastMessage>>) {
        upstream.collect(FamilyLastMessagesFlowCollector(collector))
    }
}
