/*
 * Converts each upstream list of channel entities into chat channels before passing it downstream.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.repository.mapper.toChatChannel
import de.landavel.safes.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyChannelsFlowCollector(
    private val downstream: FlowCollector<List<ChatChannel>>,
) : FlowCollector<List<ChannelEntity?>> {
    override suspend fun emit(value: List<ChannelEntity?>) {
        // Drops null entries and keeps the order of the rest, so [a, null, b] emits two channels
        // and an empty list emits an empty list.
        downstream.emit(value.filterNotNull().map { it.toChatChannel() })
    }
}
