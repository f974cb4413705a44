/*
 * Room access to the messages table. A channel's messages are paged newest first, and three Flows
 * pair each channel with its latest message, either for all channels or filtered to Family or
 * School. removeSentMessagesAndInsertAll swaps a channel's non-pending messages for a new list
 * while Pending ones stay for getPendingMessages. Other methods delete, update status by id, count
 * per channel or category, and read the oldest time_token.
 */
package de.landavel.safes.chat.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.domain.model.MessageStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao : BaseDao<MessageEntity> {
    /**
     * Sorting by time_token DESC puts key 0 of the PagingSource at the newest message.
     */
    @Query("SELECT * FROM messages WHERE channel_id=:channelId ORDER BY time_token DESC")
    fun messages(channelId: String): PagingSource<Int, MessageEntity>

    /**
     * Room does not verify this SQL, so the aliases must match LastMessageEntity fields by hand.
     * The INNER JOIN drops channels with no messages. The subquery keeps only rows whose
     * time_token equals the channel's maximum. The LEFT JOIN keeps channels with no member_ships
     * row, giving null msg_name, msg_message and msg_image_url, and yields one row per matching
     * member_ships row.
     */
    @SkipQueryVerification
    @Query("SELECT ch.image_url AS channel_image, ch.id AS channel_id, ch.name AS channel_name, ch.category AS channel_category,me.time_token AS msg_time_token,ch.is_read AS is_read,ch.unread_count AS unread_count, m.name AS msg_name ,m.message AS msg_message,m.image_url AS msg_image_url,me.name AS msg_sender_name, me.status AS msg_status,me.type as msg_type  FROM channels ch LEFT JOIN member_ships m ON ch.id  = m.channel_id INNER JOIN messages me ON ch.id = me.channel_id WHERE me.time_token = (select max(time_token )from messages me2 where me2.channel_id = me.channel_id) order by msg_time_token DESC")
    fun channelsLastMessage(): Flow<List<LastMessageEntity>>

    /**
     * Same as channelsLastMessage, restricted to rows whose stored category text is 'Family'.
     */
    @SkipQueryVerification
    @Query("SELECT ch.image_url AS channel_image, ch.id AS channel_id, ch.name AS channel_name, ch.category AS channel_category,me.time_token AS msg_time_token,ch.is_read AS is_read,ch.unread_count AS unread_count,m.name AS msg_name , m.message AS msg_message,m.image_url AS msg_image_url,me.name AS msg_sender_name, me.status AS msg_status,me.type as msg_type  FROM channels ch LEFT JOIN member_ships m ON ch.id  = m.channel_id INNER JOIN messages me ON ch.id = me.channel_id WHERE me.time_token = (select max(time_token )from messages me2 where me2.channel_id = me.channel_id) and ch.category='Family' order by msg_time_token DESC")
    fun familyChannelsLastMessage(): Flow<List<LastMessageEntity>>

    /**
     * Same query, filtered by the literal 'School', which has to equal what
     * ChannelCategoryConverter writes.
     */
    @SkipQueryVerification
    @Query("SELECT ch.image_url AS channel_image, ch.id AS channel_id, ch.name AS channel_name, ch.category AS channel_category,me.time_token AS msg_time_token,ch.is_read AS is_read, ch.unread_count AS unread_count,m.name AS msg_name ,m.message AS msg_message,m.image_url AS msg_image_url,me.name AS msg_sender_name, me.status AS msg_status ,me.type as msg_type  FROM channels ch LEFT JOIN member_ships m ON ch.id  = m.channel_id INNER JOIN messages me ON ch.id = me.channel_id WHERE me.time_token = (select max(time_token )from messages me2 where me2.channel_id = me.channel_id) and ch.category='School' order by msg_time_token DESC")
    fun schoolChannelsLastMessage(): Flow<List<LastMessageEntity>>

    /**
     * The subquery picks the channel's five smallest time_tokens, and only messages holding those
     * tokens are deleted.
     */
    @Query("DELETE FROM messages WHERE time_token IN (SELECT time_token FROM messages WHERE channel_id =:channelId ORDER BY time_token ASC limit 5 offset 0)")
    suspend fun removeAllMessages(channelId: String)

    /**
     * Returns null when the channel has no messages.
     */
    @Query("SELECT * from messages WHERE channel_id =:channelId ORDER BY time_token DESC limit 1")
    suspend fun getLatestMessage(channelId: String): MessageEntity?

    @Query("DELETE FROM messages WHERE time_token IN (SELECT time_token FROM messages WHERE status!='Pending' AND channel_id=:channelId)")
    suspend fun removeSentMessages(channelId: String)

    /**
     * The default binds Pending through MessageStatusConverter, matching the literal 'Pending'
     * used by removeSentMessages.
     */
    @Query("SELECT * FROM messages WHERE status=:pending ")
    suspend fun getPendingMessages(pending: MessageStatus = MessageStatus.Pending): List<MessageEntity>

    /**
     * Pending messages survive because removeSentMessages only deletes rows whose status is not
     * 'Pending', and the insert runs in the same transaction.
     */
    @Transaction
    suspend fun removeSentMessagesAndInsertAll(channelId: String, items: List<MessageEntity>) {
        removeSentMessages(channelId)
        insertAll(items)
    }

    /**
     * Returns null for a channel with no messages.
     */
    @Query("SELECT time_token from messages WHERE channel_id =:channelId  ORDER BY time_token ASC  LIMIT 1 OFFSET 0")
    suspend fun oldestMessageTimeToken(channelId: String): Long?

    @Query("DELETE from messages")
    suspend fun removeAllMessages()

    @Query("DELETE from messages WHERE id =:id")
    suspend fun remove(id: String)

    /**
     * Status is written as its name by MessageStatusConverter; if no row has the id, nothing
     * changes.
     */
    @Query("UPDATE messages SET status=:status WHERE id=:id")
    suspend fun updateMessageState(id: String, status: MessageStatus)

    /**
     * Counts messages whose channel is stored with category text 'Family'.
     */
    @Query("SELECT COUNT(id) from messages where channel_id IN (select id from channels where category ='Family')")
    suspend fun getFamilyMessageCount(): Int

    @Query("SELECT COUNT(id) from messages where channel_id IN (select id from channels where category ='School')")
    suspend fun getSchoolMessageCount(): Int


    /**
     * The Flow emits a fresh count each time the messages table changes.
     */
    @Query("SELECT COUNT(id) from messages where channel_id =:channelId")
    fun count(channelId: String): Flow<Int>

}
