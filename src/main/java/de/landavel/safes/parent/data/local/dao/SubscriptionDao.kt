/*
 * Room access to the subscription table, used as a single current plan: deleteAndInsert replaces
 * it in one transaction, and the reads take state or title from the first row.
 */
package de.landavel.safes.parent.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.parent.data.local.entity.SubscriptionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionDao : BaseDao<SubscriptionEntity> {

    @Query("DELETE FROM subscription")
    suspend fun removeAll()

    @Transaction
    suspend fun deleteAndInsert(item: SubscriptionEntity): Long {
        removeAll()
        return insert(item)
    }

    /**
     * Emits null while the table is empty.
     */
    @Query("SELECT state FROM subscription LIMIT 1")
    fun subscriptionType(): Flow<String?>

    @Query("SELECT state FROM subscription LIMIT 1")
    suspend fun getSubscriptionType(): String?

    @Query("SELECT title FROM subscription LIMIT 1")
    suspend fun getCurrentPlanName(): String?
}
