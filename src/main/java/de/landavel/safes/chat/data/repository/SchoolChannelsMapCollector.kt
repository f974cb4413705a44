/*
 * Receives each ChannelEntity list from SchoolChannelsFlow, converts it and forwards the result to
 * the wrapped downstream collector.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.repository.mapper.toChatChannel
import de.landavel.safes.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.FlowCollector

class SchoolChannelsMapCollector(private val collector: FlowCollector<List<ChatChannel>>) :
    FlowCollector<List<ChannelEntity?>> {
    override suspend fun emit(value: List<ChannelEntity?>) {
        // Nulls are dropped before mapping, so [a, null, b] emits a two-item list; an empty or
        // all-null list still emits an empty list.
        collector.emit(value.filterNotNull().map { channelEntity ->
            channelEntity.toChatChannel()
        })
    }
}
