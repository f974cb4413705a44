/*
 * Room access to the channel_members table. Callers can observe one channel's members as a Flow or
 * look up a single member's name or avatar. They can also replace the stored members of one
 * channel, or of one category, with a fresh list. Each replace helper deletes first and then calls
 * insertAll from BaseDao inside one transaction, so observers never see the cleared state.
 */
package de.landavel.safes.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.chat.domain.model.ChannelCategory
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelMemberDao : BaseDao<ChannelMemberEntity> {

    /**
     * The Flow re-runs the query and emits a new list whenever channel_members changes.
     */
    @Transaction
    @Query("SELECT * FROM channel_members WHERE channel_id=:channelId")
    fun channelMembers(channelId: String): Flow<List<ChannelMemberEntity>>

    @Query("DELETE FROM channel_members")
    suspend fun removeAll()

    @Query("DELETE FROM channel_members WHERE channel_id=:channelId")
    suspend fun removeAllMemberOfChannel(channelId: String)

    /**
     * The default makes a call with no argument clear only Family rows; the category is bound
     * through ChannelCategoryConverter.
     */
    @Query("DELETE FROM channel_members WHERE channelCategory =:category")
    suspend fun removeAllFamilyMembers(category: ChannelCategory = ChannelCategory.Family)

    /**
     * Deleting before inserting inside one transaction means rows missing from items are dropped,
     * and a failed insert rolls the delete back.
     */
    @Transaction
    suspend fun removeAndInsertAllFamilyMembers(items: List<ChannelMemberEntity>) {
        removeAllFamilyMembers()
        insertAll(items)
    }

    @Query("DELETE FROM channel_members WHERE channelCategory =:category")
    suspend fun removeAllSchoolMembers(category: ChannelCategory = ChannelCategory.School)

    @Transaction
    suspend fun removeAndInsertAllSchoolMembers(items: List<ChannelMemberEntity>) {
        removeAllSchoolMembers()
        insertAll(items)
    }

    @Transaction
    suspend fun removeAndInsertAllMemberOfChannel(
        items: List<ChannelMemberEntity>,
        channelId: String
    ) {
        removeAllMemberOfChannel(channelId)
        insertAll(items)
    }

    /**
     * Only Family takes its own branch; School and every other category go to the School replace,
     * which deletes just the School rows.
     */
    @Transaction
    suspend fun removeAndInsertAll(items: List<ChannelMemberEntity>, category: ChannelCategory) {
        when (category) {
            ChannelCategory.Family -> removeAndInsertAllFamilyMembers(items)
            else -> removeAndInsertAllSchoolMembers(items)
        }
    }

    /**
     * Returns null when the channel has no member with that user id.
     */
    @Query("SELECT user_name FROM channel_members WHERE channel_id=:channelId AND user_id=:userId")
    suspend fun getUserName(channelId: String, userId: String): String?

    @Query("SELECT user_avatar FROM channel_members WHERE channel_id=:channelId AND user_id=:userId")
    suspend fun getUserAvatar(channelId: String, userId: String): String?

    @Transaction
    suspend fun removeAndInsertAllChannelMembers(
        items: List<ChannelMemberEntity>,
        channelId: String
    ) {
        // Clearing the channel first leaves exactly the given items for this channel; other
        // channels are untouched.
        removeAllMemberOfChannel(channelId)
        insertAll(items)
    }

}
