package de.landavel.safes.base.data.local.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Shared writes of every DAO. A row whose key already exists is replaced.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<T>)
}
