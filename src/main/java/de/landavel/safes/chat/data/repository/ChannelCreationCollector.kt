/*
 * Turns each JSON string emitted upstream into a list of channel-creation entries and caches each
 * entry's id, name and avatar in the repository, in list order.
 */
package de.landavel.safes.chat.data.repository

import com.google.gson.reflect.TypeToken
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.chat.data.remote.model.PubnubChannelCreationStreamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelCreationCollector(
    private val repository: ChatRepositoryImpl
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val channelsType = object : TypeToken<List<PubnubChannelCreationStreamResponse>>() {}.type
        // Malformed JSON, or JSON that parses to null, ends this emission silently; an empty list
        // caches nothing.
        val response = runCatching { JsonUtil.gson.fromJson<List<PubnubChannelCreationStreamResponse>>(value, channelsType) }
            .getOrNull() ?: return

        println("PubnubChannel creation test: ${response.joinToString { "-" }}")

        response.forEach {
            repository.cacheChannelInfo(it.channelId, it.name, it.avatar)
        }
    }
}
