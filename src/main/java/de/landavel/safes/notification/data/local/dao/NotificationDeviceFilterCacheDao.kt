/*
 * Room DAO for the device filter cache table. all re-emits the whole table on every change, while
 * getAll reads it once. updateDeviceIsActive switches rows on or off, and unselectedDevicesCount
 * tracks how many are off.
 */
package de.landavel.safes.notification.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDeviceFilterCacheDao : BaseDao<NotificationDeviceFilterCacheEntity> {
    @Query("SELECT * FROM notification_device_filter_cache")
    fun all(): Flow<List<NotificationDeviceFilterCacheEntity>>

    @Query("SELECT * FROM notification_device_filter_cache")
    suspend fun getAll(): List<NotificationDeviceFilterCacheEntity>

    @Query("DELETE FROM notification_device_filter_cache")
    suspend fun removeAll()

    /**
     * Matches on deviceId rather than the generated key, so every row sharing that deviceId
     * changes; no match changes nothing.
     */
    @Query("UPDATE notification_device_filter_cache SET isActive = :isActive WHERE deviceId = :id")
    suspend fun updateDeviceIsActive(isActive: Boolean, id: String)

    /**
     * Room stores Boolean as integer 0 or 1, so 0 selects inactive rows.
     */
    @Query("SELECT COUNT(*) FROM notification_device_filter_cache WHERE isActive = 0")
    fun unselectedDevicesCount(): Flow<Int>
}
