/*
 * Adapts a flow of LastMessageEntity lists into LastMessage lists by routing every collector
 * through SchoolLastMessageMapCollector.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.data.remote.model.LastMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SchoolLastMessageFlow(private val flow: Flow<List<LastMessageEntity>>) :
    Flow<List<LastMessage>> {
    override suspend fun collect(collector: FlowCollector<List<LastMessage>>) {
        // Each collect call re-collects the wrapped flow and does no caching or sharing.
        flow.collect(SchoolLastMessageMapCollector(collector))
    }
}
