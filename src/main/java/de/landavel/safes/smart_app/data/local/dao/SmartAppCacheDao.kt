/*
 * A Room data-access interface covers two cache tables: apps that carry a selected flag, a rule
 * type and a collectionId, and rule-day rows keyed by collectionId. The searched app list is
 * streamed as a Flow that Room re-emits when the queried tables change, and the other reads are
 * one-off suspend snapshots. Writes toggle selection per app or per collection, change rule types,
 * insert day rows with replace-on-conflict, or clear both tables together. It extends BaseDao for
 * the app entity.
 */
package de.landavel.safes.smart_app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.base.data.local.dao.BaseDao
import de.landavel.safes.smart_app.data.local.entity.SmartAppCacheEntity
import de.landavel.safes.smart_app.data.local.entity.SmartAppRuleDayCacheEntity
import de.landavel.safes.smart_app.data.local.entity.SmartAppSingleWithDays
import kotlinx.coroutines.flow.Flow

@Dao
interface SmartAppCacheDao : BaseDao<SmartAppCacheEntity> {

    /**
     * The left join keeps apps with no rule-day rows. An empty query matches every name.
     */
    @Query("SELECT DISTINCT(A.name), A.* FROM smartApp_cache as A LEFT JOIN smartApp_rule_days_cache as B ON A.id == B.collectionId WHERE A.name LIKE '%' || :query || '%' ORDER BY A.name DESC")
    fun allSingleSmartApps(query: String): Flow<List<SmartAppSingleWithDays>>
    /**
     * An id that matches no row updates nothing and raises no error.
     */
    @Query("UPDATE smartApp_cache SET selected = :selected WHERE id = :applicationId")
    suspend fun changeSmartAppSelectState(applicationId: String, selected: Boolean)

    /**
     * A null collectionId binds as NULL, and the comparison collectionId = NULL is never true in
     * SQL, so no rows change.
     */
    @Query("UPDATE smartApp_cache SET selected = :selected WHERE collectionId = :collectionId")
    suspend fun changeSmartAppCollectionSelectState(collectionId: String?,selected: Boolean)

    @Query("SELECT * FROM smartApp_cache WHERE selected = 1")
    suspend fun getAllSelectedSmartApps(): List<SmartAppCacheEntity>

    /**
     * Yields each selected app once, whether or not it has rule-day rows.
     */
    @Query("SELECT DISTINCT A.id FROM smartApp_cache as A LEFT JOIN smartApp_rule_days_cache as B ON A.id == B.collectionId WHERE selected = 1")
    suspend fun getSelectedAppIds(): List<String>

    /**
     * With no WHERE clause, this clears the flag on every cached app.
     */
    @Query("UPDATE smartApp_cache SET selected = 0")
    suspend fun unselectSmartApps()

    @Query("UPDATE smartApp_cache SET ruleType = :ruleType WHERE id = :applicationId")
    suspend fun updateRuleType(ruleType: String, applicationId: String)

    @Query("DELETE FROM smartApp_cache")
    suspend fun removeAllSmartApps()

    @Query("DELETE FROM smartApp_rule_days_cache")
    suspend fun removeAllSmartAppCollection()

    /**
     * Both deletes run in one transaction, so a failure in either leaves both tables as they were.
     */
    @Transaction
    suspend fun removeAll() {
        removeAllSmartApps()
        removeAllSmartAppCollection()
    }

    /**
     * DISTINCT lists each collection once, even when several apps share it.
     */
    @Query("SELECT DISTINCT collectionId FROM smartApp_cache")
    suspend fun getCollectionIds(): List<String>

    /**
     * Returns an empty list when no app belongs to that collection.
     */
    @Query("SELECT id FROM smartApp_cache WHERE collectionId = :collectionId")
    suspend fun getCollectionAppIds(collectionId: String): List<String>

    @Query("SELECT * FROM smartApp_cache WHERE collectionId = :collectionId")
    suspend fun getSmartAppCollection(collectionId: String): List<SmartAppCacheEntity>

    @Query("SELECT * FROM smartApp_rule_days_cache WHERE collectionId = :collectionId")
    suspend fun getSmartAppCollectionDays(collectionId: String): List<SmartAppRuleDayCacheEntity>

    /**
     * REPLACE deletes any row with a clashing key and inserts the new one, so inserting the same
     * day again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDay(smartAppRuleDayCacheEntity: SmartAppRuleDayCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDays(smartAppRuleDayCacheEntities: List<SmartAppRuleDayCacheEntity>)
}
