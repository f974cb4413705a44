/*
 * Keeps the local message table for one channel filled from PubNub history so a Room-backed pager
 * can read it. A refresh fetches the newest page and swaps it in for the channel's sent messages.
 * An append fetches the page older than the oldest stored timetoken and adds it. Prepend never
 * fetches, and any thrown error becomes a paging error result.
 */
package de.landavel.safes.chat.data.remote.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.pubnub.api.models.consumer.PNBoundedPage
import de.landavel.safes.chat.data.local.PubnubController
import de.landavel.safes.chat.data.local.dao.MessageDao
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.data.repository.mapper.toMessageEntity

@OptIn(ExperimentalPagingApi::class)
class ConversationRemoteMediator(
    private val pubnubController: PubnubController,
    private val channelId: String,
    private val messageDao: MessageDao,
    private val userId: String,
) : RemoteMediator<Int, MessageEntity>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageEntity>): MediatorResult {
        return try {
            when (loadType) {
                LoadType.REFRESH -> {
                    val limit = state.config.pageSize
                    val messages = pubnubController.getAllMessages(channelId, getPage(loadType, limit))
                    // mapNotNull drops messages the mapper cannot convert, so the end check below
                    // counts fetched messages, not stored rows.
                    messageDao.removeSentMessagesAndInsertAll(channelId, messages.mapNotNull {
                        it.toMessageEntity(
                            userId,
                            channelId
                        )
                    })
                    // Same test as in APPEND: a page of 12 with pageSize 20 ends pagination, while
                    // a full page of 20 allows another append.
                    MediatorResult.Success(!messages.isNotEmpty() || messages.size < limit)
                }
                // Newer messages only reach the table through REFRESH, so prepending always
                // reports the end as reached.
                LoadType.PREPEND -> MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val limit = state.config.pageSize
                    val messages = pubnubController.getAllMessages(channelId, getPage(loadType, limit))
                    messageDao.insertAll(messages.mapNotNull { it.toMessageEntity(channelId = channelId, userId = userId) })
                    MediatorResult.Success(messages.isEmpty() || messages.size < limit)
                }
            }
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun getPage(loadType: LoadType, limit: Int) =
        when (loadType) {
            LoadType.REFRESH -> PNBoundedPage(null, null, limit)
            LoadType.PREPEND -> PNBoundedPage(null, null, null)
            LoadType.APPEND -> {
                // The oldest stored timetoken becomes the page start, so the next fetch continues
                // before it. With no stored messages it is null and the newest page is fetched.
                val timeToken = messageDao.oldestMessageTimeToken(channelId)
                PNBoundedPage(
                    timeToken,
                    null,
                    limit
                )
            }
        }

}
