/*
 * Turns each JSON string into a list of channel-elimination entries and, for each channel id,
 * deletes its local channel record, members, access, extra data and messages through the
 * repository.
 */
package de.landavel.safes.chat.data.repository

import com.google.gson.reflect.TypeToken
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.chat.data.remote.model.PubnubChannelEliminationStreamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelEliminationCollector(
    private val repository: ChatRepositoryImpl
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val channelsType = object : TypeToken<List<PubnubChannelEliminationStreamResponse>>() {}.type
        // Unparseable or null JSON drops the emission without any removal.
        val response = runCatching { JsonUtil.gson.fromJson<List<PubnubChannelEliminationStreamResponse>>(value, channelsType) }
            .getOrNull() ?: return

        // Entries are cleared one at a time, so if a removal throws, earlier channels stay
        // cleared.
        response.forEach {
            repository.removeFromLocalChannels(it.channelId)
            repository.removeFromLocalChannelMembers(it.channelId)
            repository.removeFromLocalChannelAccess(it.channelId)
            repository.removeFromLocalChannelExtra(it.channelId)
            repository.removeMessages(it.channelId)
        }
    }
}
