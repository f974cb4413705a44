/*
 * Room access to the parent table, treated as holding one row: observable and one-shot reads,
 * counts, and a transactional replace that empties the table before inserting.
 */
package de.landavel.safes.parent.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.parent.data.local.entity.ParentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ParentDao : BaseDao<ParentEntity> {
    @Query("SELECT * FROM parent ")
    fun parent(): Flow<ParentEntity?>

    @Query("SELECT COUNT(*) FROM parent ")
    suspend fun countParent(): Int

    @Query("SELECT * FROM parent WHERE id=0 limit 1")
    suspend fun getParent(): ParentEntity?

    @Query("DELETE FROM parent")
    suspend fun removeAll()

    @Query("SELECT COUNT(*) FROM parent")
    fun count(): Flow<Int>

    /**
     * One transaction makes the delete and insert atomic, so a failed insert leaves the previous
     * row.
     */
    @Transaction
    suspend fun deleteAndInsert(item: ParentEntity): Long {
        removeAll()
        return insert(item)
    }

    /**
     * Returns the stored boolean column as an Int, 1 or 0.
     */
    @Query("SELECT hasPinCode FROM parent LIMIT 1")
    fun getParentHasPinCode(): Flow<Int>

    @Query("SELECT isExistInSchool FROM parent LIMIT 1")
    fun isExistInSchool(): Flow<Boolean>
}
