/*
 * Maps each emitted list of last-message entities to LastMessage values for the downstream
 * collector.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.data.repository.mapper.toLastMessage
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyLastMessagesFlowCollector(
    private val downstream: FlowCollector<List<LastMessage>>,
) : FlowCollector<List<LastMessageEntity>> {
    override suspend fun emit(value: List<LastMessageEntity>) {
        // Output matches the input one to one in size and order; there is no null filtering
        // because the entity list is non-null.
        downstream.emit(value.map { it.toLastMessage() })
    }
}
