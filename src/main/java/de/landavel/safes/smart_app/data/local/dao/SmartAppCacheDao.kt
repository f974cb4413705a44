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
     * The inner join drops apps with no rule-day rows. An empty query matches every name.
     */
    @Query("SELECT DISTINCT(A.name), A.* FROM smart_app as A INNER JOIN smart_app_rule_day as B ON A.applicationId == B.applicationId WHERE A.name LIKE '%' || :query || '%' ORDER BY A.name DESC")
    fun allSingleSmartApps(query: String): Flow<List<SmartAppSingleWithDays>>
    @Query("UPDATE smart_app SET isUsable = :selected WHERE applicationId = :applicationId")
    suspend fun changeSmartAppSelectState(applicationId: String, selected: Boolean)

    /**
     * SQL "= NULL" never matches, so a null collectionId updates no rows.
     */
    @Query("UPDATE smart_app SET isUsable = :selected WHERE collectionId = :collectionId")
    suspend fun changeSmartAppCollectionSelectState(collectionId: String?,selected: Boolean)

    @Query("SELECT * FROM smart_app WHERE isUsable = 1")
    suspend fun getAllSelectedSmartApps(): List<SmartAppCacheEntity>

    /**
     * Yields one id per matching rule-day row, so the same app can repeat.
     */
    @Query("SELECT A.applicationId FROM smart_app as A INNER JOIN smart_app_rule_day as B ON A.applicationId == B.applicationId WHERE isUsable = 1")
    suspend fun getSelectedAppIds(): List<String>

    @Query("UPDATE smart_app SET isUsable = 0")
    suspend fun unselectSmartApps()

    @Query("UPDATE smart_app SET ruleType = :ruleType WHERE applicationId = :applicationId")
    suspend fun updateRuleType(ruleType: String, applicationId: String)

    @Query("DELETE FROM smart_app")
    suspend fun removeAllSmartApps()

    @Query("DELETE FROM smart_app_collection")
    suspend fun removeAllSmartAppCollection()

    /**
     * Both deletes commit together, or neither does if one fails.
     */
    @Transaction
    suspend fun removeAll() {
        removeAllSmartApps()
        removeAllSmartAppCollection()
    }

    @Query("SELECT DISTINCT collectionId FROM smart_app")
    suspend fun getCollectionIds(): List<String>

    @Query("SELECT applicationId FROM smart_app WHERE collectionId = :collectionId")
    suspend fun getCollectionAppIds(collectionId: String): List<String>

    @Query("SELECT * FROM smart_app WHERE collectionId = :collectionId")
    suspend fun getSmartAppCollection(collectionId: String): List<SmartAppCacheEntity>

    @Query("SELECT * FROM smart_app_rule_day WHERE collectionId = :collectionId")
    suspend fun getSmartAppCollectionDays(collectionId: String): List<SmartAppRuleDayCacheEntity>

    /**
     * REPLACE overwrites any existing row that conflicts on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDay(smartAppRuleDayCacheEntity: SmartAppRuleDayCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDays(smartAppRuleDayCacheEntities: List<SmartAppRuleDayCacheEntity>)
}
