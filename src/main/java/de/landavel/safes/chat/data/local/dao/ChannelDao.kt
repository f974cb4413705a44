/*
 * Room DAO for the channels table and its channel_extra side table: observed queries return Flows
 * that emit again when the tables change, while suspend queries read or write once. Family and
 * School channels are kept per category and replaced as a whole in transactions, and per-channel
 * columns such as name, size and unread count are updated in place.
 */
package de.landavel.safes.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.chat.data.local.model.ChannelWithExtra
import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.domain.model.ChannelCategory
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao : BaseDao<ChannelEntity> {

    /**
     * Sorted by name for display; getChannels returns the same rows unsorted and once.
     */
    @Query("SELECT * FROM channels WHERE category=:category ORDER BY channelName")
    fun channels(category: ChannelCategory): Flow<List<ChannelEntity>>

    @Query("SELECT * FROM channels WHERE id=:channelId")
    fun channel(channelId: String): Flow<ChannelEntity?>

    @Query("SELECT * FROM channels WHERE category=:category")
    suspend fun getChannels(category: ChannelCategory): List<ChannelEntity>

    @Query("SELECT id FROM channels")
    suspend fun getChannelIds(): List<String>

    /**
     * The default argument fixes the category, so this query differs from getSchoolChannelIds only
     * by its argument.
     */
    @Query("SELECT id FROM channels WHERE category=:category")
    suspend fun getFamilyChannelIds(category: ChannelCategory = ChannelCategory.Family): List<String>

    @Query("SELECT id FROM channels WHERE category=:category")
    suspend fun getSchoolChannelIds(category: ChannelCategory = ChannelCategory.School): List<String>

    @Query("DELETE FROM channels WHERE category=:category")
    suspend fun removeAll(category: ChannelCategory)

    /**
     * Delete and insert run as one transaction, so a failing insert also rolls back the delete.
     * Channels of other categories are untouched.
     */
    @Transaction
    suspend fun removeAndInsertAllFamily(items: List<ChannelEntity>) {
        removeAll(ChannelCategory.Family)
        insertAll(items)
    }

    @Transaction
    suspend fun removeAndInsertAllSchool(items: List<ChannelEntity>) {
        removeAll(ChannelCategory.School)
        insertAll(items)
    }

    @Query("DELETE FROM channels WHERE id=:channelId")
    suspend fun remove(channelId: String)

    @Query("DELETE FROM channels")
    suspend fun removeAll()

    @Query("UPDATE channels SET channelName=:name, avatar=:avatar WHERE id=:channelId")
    suspend fun updateChannelNameAndAvatar(channelId: String, name: String, avatar: String?)

    @Query("UPDATE channels SET size=:size WHERE id=:channelId")
    suspend fun updateChannelSize(channelId: String, size: Int)

    @Query("UPDATE channels SET unreadMessagesCount=:count WHERE id=:channelId")
    suspend fun updateUnreadMessagesCount(channelId: String, count: Long)

    /**
     * IFNULL turns a null count into 0 first, so a channel goes from null to 1; an unknown
     * channelId updates no row.
     */
    @Query("UPDATE channels SET unreadMessagesCount=IFNULL(unreadMessagesCount, 0) + 1 WHERE id=:channelId")
    suspend fun increaseUnreadMessagesCount(channelId: String)

    /**
     * One entry per channel row, with null for channels whose count was never set.
     */
    @Query("SELECT unreadMessagesCount FROM channels")
    fun unreadMessagesCounts(): Flow<List<Long?>>

    /**
     * Extra groups are the family's own group channels, the default group not counted.
     */
    @Query("SELECT COUNT(id) FROM channels WHERE category=:category AND isGroup=1 AND isDefaultGroup=0")
    suspend fun getFamilyExtraGroupCount(category: ChannelCategory = ChannelCategory.Family): Int

    /**
     * The newest message of each channel of the category.
     */
    @Query("SELECT me.channel_id AS channelId, me.message AS message, me.time AS time FROM messages me INNER JOIN channels ch ON ch.id = me.channel_id WHERE ch.category=:category AND me.time_token = (SELECT MAX(time_token) FROM messages me2 WHERE me2.channel_id = me.channel_id) ORDER BY me.time_token DESC")
    fun lastMessages(category: ChannelCategory): Flow<List<LastMessageEntity>>

    /**
     * LEFT JOIN keeps channels without an extra row; their extra columns come back null.
     */
    @Query("SELECT * FROM channels LEFT JOIN channel_extra ON channels.id = channel_extra.channel_id")
    suspend fun getChannelsWithExtra(): List<ChannelWithExtra>

    /**
     * REPLACE overwrites an existing extra row whose key conflicts with the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertChannelExtra(item: ChannelExtraEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertChannelExtras(items: List<ChannelExtraEntity>)

    @Query("DELETE FROM channel_extra WHERE channel_id=:channelId")
    suspend fun removeChannelExtra(channelId: String)

    @Query("DELETE FROM channel_extra")
    suspend fun removeAllChannelExtra()
}
