/*
 * Room access to the device_limitation table, used as if it held a single row: the row can be
 * observed or read once, its devices count overwritten, or every row deleted.
 */
package de.landavel.safes.access.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.access.data.local.entity.DeviceLimitationEntity
import de.landavel.safes.base.data.local.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceLimitationDao : BaseDao<DeviceLimitationEntity> {

    /**
     * The flow emits again whenever the table changes; without ORDER BY, LIMIT 1 picks whichever
     * row SQLite returns first if several exist.
     */
    @Query("SELECT * FROM device_limitation LIMIT 1")
    fun deviceLimitation(): Flow<DeviceLimitationEntity>

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM device_limitation LIMIT 1")
    suspend fun getDeviceLimitation(): DeviceLimitationEntity?

    @Query("UPDATE device_limitation SET devices = :deviceCount")
    suspend fun updateDeviceLimitation(deviceCount: Int)

    /**
     * The devices update has no WHERE clause, so it rewrites every row, not just the one these
     * reads return.
     */
    @Query("DELETE FROM device_limitation")
    suspend fun removeAll()
}
