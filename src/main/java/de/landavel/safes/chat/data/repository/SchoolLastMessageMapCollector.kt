/*
 * Converts every LastMessageEntity list that SchoolLastMessageFlow passes in and forwards it
 * downstream.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.data.repository.mapper.toLastMessage
import kotlinx.coroutines.flow.FlowCollector

class SchoolLastMessageMapCollector(private val collector: FlowCollector<List<LastMessage>>) :
    FlowCollector<List<LastMessageEntity>> {
    override suspend fun emit(value: List<LastMessageEntity>) {
        // Output keeps the input's size and order, one LastMessage per entity; an empty list is
        // forwarded as an empty list.
        collector.emit(value.map { it.toLastMessage() })
    }
}
