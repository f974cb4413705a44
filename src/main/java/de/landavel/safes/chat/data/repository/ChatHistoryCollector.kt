/*
 * Converts each PagingData of MessageEntity into PagingData of Message, attaching the sender's
 * avatar and name looked up through the repository's channelMemberDao for one fixed channelId.
 */
package de.landavel.safes.chat.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.data.repository.mapper.toMessage
import de.landavel.safes.chat.domain.model.Message
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoryCollector(
    private val collector: FlowCollector<PagingData<Message>>,
    private val repository: ChatRepositoryImpl,
    private val channelId: String,
) : FlowCollector<PagingData<MessageEntity>> {
    override suspend fun emit(value: PagingData<MessageEntity>) {
        // A failed avatar or name lookup leaves that field null instead of failing the page
        val dataset = value.map { messageEntity ->
            messageEntity.toMessage(
                runCatching {
                    repository.channelMemberDao
                        .getUserAvatar(channelId, messageEntity.senderId)
                }.getOrNull(),
                runCatching {
                    repository.channelMemberDao
                        .getUserName(channelId, messageEntity.senderId)
                }.getOrNull()
            )
        }
        // The whole mapped PagingData goes out as one emission, mirroring each upstream emission.
        collector.emit(dataset)
    }

}
