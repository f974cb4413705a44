/*
 * Room access to the create_child_cache table as a single cached row: reads take only the first
 * row, while the avatar update and delete touch every row.
 */
package de.landavel.safes.child.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.child.data.local.entity.CreateChildCacheEntity

@Dao
interface ChildCacheDao : BaseDao<CreateChildCacheEntity> {

    @Query("SELECT * FROM create_child_cache LIMIT 1")
    suspend fun getChildCache(): CreateChildCacheEntity?

    @Query("UPDATE create_child_cache SET avatar=:uri")
    suspend fun setAvatar(uri: String)

    @Query("DELETE from create_child_cache")
    suspend fun removeAll()

}
