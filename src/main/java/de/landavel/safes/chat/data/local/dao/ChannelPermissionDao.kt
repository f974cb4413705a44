/*
 * Room access to the channel_permission table, which holds permission rows keyed by a pattern
 * column: read them all, delete one by pattern, or replace the whole set at once.
 */
package de.landavel.safes.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.chat.data.local.model.ChannelPermissionEntity

@Dao
interface ChannelPermissionDao : BaseDao<ChannelPermissionEntity> {
    @Query("SELECT * from channel_permission")
    suspend fun getChannelRules(): List<ChannelPermissionEntity>

    @Query("DELETE from channel_permission")
    suspend fun removeAll()

    @Query("DELETE from channel_permission WHERE pattern=:pattern")
    suspend fun remove(pattern: String)

    /**
     * Wipes the whole table and then inserts the new list in one transaction, so readers never see
     * it half replaced.
     */
    @Transaction
    suspend fun removeAndInsertAll(items: List<ChannelPermissionEntity>) {
        removeAll()
        insertAll(items)
    }
}
