/*
 * Room access to the feature table: features can be observed alone or together with their action
 * rows, read once without suspending, or all deleted.
 */
package de.landavel.safes.access.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.access.data.local.entity.FeatureAndActions
import de.landavel.safes.access.data.local.entity.FeatureEntity
import de.landavel.safes.base.data.local.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface FeatureDao : BaseDao<FeatureEntity> {

    @Transaction
    @Query("SELECT * FROM feature WHERE name = :featureName")
    fun getFeatureAndActions(featureName: String): Flow<FeatureAndActions>

    /**
     * Blocking, non-suspending read; returns null when no feature has that name.
     */
    @Transaction
    @Query("SELECT * FROM feature WHERE name = :featureName")
    fun getFeatureAndActionsSync(featureName: String): FeatureAndActions?

    @Query("SELECT * FROM feature")
    fun getFeatures(): Flow<List<FeatureEntity>>

    /**
     * Deleting features also removes their actions through the cascading foreign key on
     * action.feature.
     */
    @Query("DELETE FROM feature")
    suspend fun removeAll()
}
