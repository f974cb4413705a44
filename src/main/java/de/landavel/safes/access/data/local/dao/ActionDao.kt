/*
 * Room data access for the action table: reads one access flag by joining actions to their
 * features, and clears every action row.
 */
package de.landavel.safes.access.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.access.data.local.entity.ActionEntity
import de.landavel.safes.base.data.local.dao.BaseDao

@Dao
interface ActionDao : BaseDao<ActionEntity> {

    /**
     * Returns null when no action named access belongs to a feature named location_history; if
     * several rows match, Room returns the first row's value.
     */
    @Query(
        """
       SELECT a.isActive FROM action AS a 
       INNER JOIN feature AS f ON f.id = a.feature
       WHERE f.name = "location_history" AND a.name = "access"
    """
    )
    suspend fun getLocationHistoryAccess(): Boolean?

    @Query("DELETE FROM action")
    suspend fun removeAll()
}
