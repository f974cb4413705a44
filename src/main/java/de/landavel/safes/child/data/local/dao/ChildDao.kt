/*
 * Room queries over the children table, reached either by the generated local id or by the unique
 * child_id string. Reads separate children from students through the is_student flag, where 0
 * means child and 1 means student. The Flow methods emit again when the table changes. The
 * relation queries load each child together with its rows from child_devices.
 */
package de.landavel.safes.child.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.child.data.local.entity.ChildAndDevices
import de.landavel.safes.child.data.local.entity.ChildEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChildDao : BaseDao<ChildEntity> {

    @Query("SELECT * FROM children WHERE id = :id LIMIT 1")
    suspend fun getChild(id: Long): ChildEntity?

    @Query("SELECT * FROM children WHERE child_id = :childId LIMIT 1")
    suspend fun getChild(childId: String): ChildEntity?

    @Query("SELECT * FROM children WHERE is_student = 0")
    suspend fun getChildren(): List<ChildEntity>

    /**
     * Maps a child_id string to the local row id that child_devices.child_id points at; returns
     * null when no row matches.
     */
    @Query("SELECT id FROM children WHERE child_id=:childId LIMIT 1")
    suspend fun getChildId(childId: String): Long?

    @Query("SELECT avatar FROM children WHERE child_id = :childId")
    suspend fun getChildAvatar(childId: String): String?

    @Transaction
    @Query("SELECT * FROM children")
    suspend fun getChildrenAndDevices(): List<ChildAndDevices>
    @Transaction
    @Query("SELECT * FROM children")
    fun childrenAndDevices(): Flow<List<ChildAndDevices>>

    @Query("SELECT id FROM children WHERE is_student = 0")
    suspend fun getChildIdsExcludingSchool(): List<Long>?

    @Query("DELETE from children")
    suspend fun removeAll()

    /**
     * Clears the whole table and then inserts, inside one transaction, so only the given child is
     * left; returns whatever BaseDao.insert returns for that row.
     */
    @Transaction
    suspend fun deleteAndInsert(item: ChildEntity): Long {
        removeAll()
        return insert(item)
    }

    @Query("SELECT count(*) FROM children")
    fun childCount(): Flow<Int>

    @Query("SELECT count(*) FROM children WHERE is_student = 1")
    fun studentCount(): Flow<Int>

    @Query("DELETE from children WHERE child_id = :childId")
    suspend fun removeChild(childId: String)

    @Query("SELECT count(id) FROM children WHERE child_id = :childId")
    suspend fun getChildCount(childId: String): Int?
}
