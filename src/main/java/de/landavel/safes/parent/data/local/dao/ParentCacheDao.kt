/*
 * Room access to the edit_parent_cache row with id 0: read it, clear the whole table, or replace
 * only its avatar.
 */
package de.landavel.safes.parent.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.parent.data.local.entity.EditParentCacheEntity

@Dao
interface ParentCacheDao : BaseDao<EditParentCacheEntity> {

    @Query("SELECT * FROM edit_parent_cache WHERE id=0 LIMIT 1")
    suspend fun getParentCache(): EditParentCacheEntity?

    @Query("DELETE FROM edit_parent_cache")
    suspend fun removeAll()

    /**
     * Updates nothing when no row with id 0 exists yet.
     */
    @Query("UPDATE edit_parent_cache SET avatar=:uri WHERE id=0")
    suspend fun setAvatar(uri: String)
}
