/*
 * Wraps a paging flow of message entities; each collect call creates a ChatHistoryCollector bound
 * to the same repository and channelId, so every page is enriched with that channel's member
 * avatars and names.
 */
package de.landavel.safes.chat.data.repository

import androidx.paging.PagingData
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.domain.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoryFlow(
    private val flow: Flow<PagingData<MessageEntity>>,
    private val repository: ChatRepositoryImpl,
    private val channelId: String,
) : Flow<PagingData<Message>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<Message>>,
    ) {
        flow.collect(ChatHistoryCollector(collector, repository, channelId))
    }

}
