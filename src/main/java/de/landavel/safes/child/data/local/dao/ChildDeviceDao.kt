/*
 * Room queries over child_devices, where device_id is a unique external key and child_id holds the
 * local id of a children row. Counts come either as one-shot suspend calls or, for a single child,
 * as a Flow that follows table changes.
 */
package de.landavel.safes.child.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.child.data.local.entity.ChildDeviceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChildDeviceDao : BaseDao<ChildDeviceEntity> {

    @Query("SELECT device_name FROM child_devices WHERE device_id = :deviceId")
    suspend fun getChildDeviceName(deviceId: String): String?

    @Query("SELECT platform FROM child_devices WHERE device_id = :deviceId")
    suspend fun getChildDevicePlatform(deviceId: String): String?

    @Query("SELECT * FROM child_devices WHERE device_id = :deviceId")
    suspend fun getChildDevice(deviceId: String): ChildDeviceEntity?

    @Query("DELETE FROM child_devices")
    suspend fun removeAll()

    @Query("DELETE FROM child_devices WHERE device_id =:deviceId")
    suspend fun remove(deviceId: String)

    /**
     * The clear and the bulk insert run in one transaction, so they commit together and the table
     * then holds exactly the given items.
     */
    @Transaction
    suspend fun deleteAndInsertAll(items: List<ChildDeviceEntity>) {
        removeAll()
        insertAll(items)
    }

    @Query("SELECT count(id) FROM child_devices WHERE child_id = :childId")
    fun deviceCount(childId: Long): Flow<Int>

    @Query("SELECT count(id) FROM child_devices")
    suspend fun deviceCount(): Int

    @Query("SELECT count(id) FROM child_devices where child_id IN (:childIds)")
    suspend fun deviceCountForChildId(childIds: List<Long>): Int

    /**
     * Returns the number of rows changed: 0 for an unknown device_id, and at most 1 because
     * device_id has a unique index.
     */
    @Query("UPDATE child_devices SET battery_percentage = :batteryPercentage WHERE device_id = :deviceId")
    suspend fun updateChildBatteryPercentage(deviceId: String, batteryPercentage: Int): Int

    @Query("SELECT count(id) FROM child_devices WHERE device_id = :deviceId")
    suspend fun getDeviceCount(deviceId: String): Int

}
