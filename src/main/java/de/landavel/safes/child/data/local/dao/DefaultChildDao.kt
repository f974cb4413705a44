/*
 * Room access to current_device_child, used as a single row: defaultChild, getDefaultChild and
 * count look up id 0, while currentChildAndDevice takes whichever row comes first.
 */
package de.landavel.safes.child.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DefaultChildDao : BaseDao<DefaultChildEntity> {

    @Query("SELECT * FROM current_device_child LIMIT 1")
    fun currentChildAndDevice(): Flow<DefaultChildEntity?>

    @Query("SELECT * FROM current_device_child WHERE id = 0")
    fun defaultChild(): Flow<DefaultChildEntity?>

    @Query("SELECT * FROM current_device_child WHERE id = 0")
    suspend fun getDefaultChild(): DefaultChildEntity?

    @Query("SELECT COUNT(*) FROM current_device_child WHERE id = 0")
    suspend fun count(): Int

    @Query("DELETE FROM current_device_child")
    suspend fun removeAll()

    /**
     * Replaces every row with the given item in one transaction; the id-0 reads find it only if
     * its id is 0.
     */
    @Transaction
    suspend fun deleteAndInsert(item: DefaultChildEntity): Long {
        removeAll()
        return insert(item)
    }

    @Query("DELETE FROM current_device_child WHERE device_id = :deviceId")
    suspend fun removeDefaultDevice(deviceId: String)
}
