/*
 * Room DAO for the notification type filter cache table. all re-emits the whole table on every
 * change, while getAll reads it once. updateTypeIsActive switches rows on or off, and
 * unselectedTypesCount tracks how many are off.
 */
package de.landavel.safes.notification.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationTypeFilterCacheDao : BaseDao<NotificationTypeFilterCacheEntity> {
    @Query("SELECT * FROM notification_type_filter_cache")
    fun all(): Flow<List<NotificationTypeFilterCacheEntity>>

    @Query("SELECT * FROM notification_type_filter_cache")
    suspend fun getAll(): List<NotificationTypeFilterCacheEntity>

    @Query("DELETE FROM notification_type_filter_cache")
    suspend fun removeAll()

    /**
     * Matches on notificationType rather than the generated key, so every row with that type
     * changes.
     */
    @Query("UPDATE notification_type_filter_cache SET isActive = :isActive WHERE notificationType = :type")
    suspend fun updateTypeIsActive(isActive: Boolean, type: String)

    /**
     * Room stores Boolean as integer 0 or 1, so 0 counts inactive rows.
     */
    @Query("SELECT COUNT(*) FROM notification_type_filter_cache WHERE isActive = 0")
    fun unselectedTypesCount(): Flow<Int>
}
