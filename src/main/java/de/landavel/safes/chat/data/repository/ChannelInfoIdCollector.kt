/*
 * Adapts a downstream collector of ChatChannel so it can receive ChannelEntity values, converting
 * each emitted entity with toChatChannel and forwarding it immediately, one for one.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.repository.mapper.toChatChannel
import de.landavel.safes.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelInfoIdCollector(
    private val collector: FlowCollector<ChatChannel>,
) : FlowCollector<ChannelEntity> {
    override suspend fun emit(
        value: ChannelEntity
    ) {
        collector.emit(value.toChatChannel())
    }

}
