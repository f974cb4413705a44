/*
 * Keeps a local cache of smart app rules in step with a remote API and serves it to the domain
 * layer. cacheAllSmartApps fetches every rule, calls removeAll and refills the cache as app rows
 * plus day rows; create and update run it again after their request. Adding or removing
 * black/white rules patches the rule type of single cached rows instead of refetching.
 * allSmartApps rebuilds collections from the cache on each emission of the single-app query, and
 * selection state exists only in the cache. An onboarding flag is kept separately in DataStore
 * preferences.
 */
package de.landavel.safes.smart_app.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.base.data.network.delete
import de.landavel.safes.base.data.network.get
import de.landavel.safes.base.data.network.patch
import de.landavel.safes.base.data.network.post
import de.landavel.safes.base.data.network.put
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao
import de.landavel.safes.smart_app.data.remote.SmartAppApi
import de.landavel.safes.smart_app.data.remote.model.SmartAppRuleSingleResponse
import de.landavel.safes.smart_app.data.remote.model.SmartAppsResponse
import de.landavel.safes.smart_app.data.repository.mapper.toSmartAppCacheEntity
import de.landavel.safes.smart_app.data.repository.mapper.toSmartAppCollection
import de.landavel.safes.smart_app.data.repository.mapper.toSmartAppRuleDayCacheEntity
import de.landavel.safes.smart_app.data.repository.mapper.toSmartAppSingle
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppParam
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import io.ktor.client.HttpClient
import io.ktor.client.request.setBody

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SmartAppRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val smartAppCacheDao: SmartAppCacheDao,
    private val dataStore: DataStore<Preferences>,
) : SmartAppRepository {
    /**
     * The fetch runs before removeAll, so if the request throws, the old cache contents stay in
     * place.
     */
    override suspend fun cacheAllSmartApps(defaultChildParam: DefaultChildParam) {
        val response =
            client.get<SmartAppsResponse>(SmartAppApi.getAllSmartApps(defaultChildParam.toDefaultChildRequest()))
        // Clearing first means apps the server no longer returns do not survive a refresh.
        smartAppCacheDao.removeAll()
        smartAppCacheDao.insertAll(response.nonCollections.map(SmartAppRuleSingleResponse::toSmartAppCacheEntity))
        // A single rule's day rows are keyed by its application id. The filter and the let
        // together skip both null and empty day lists, so no empty insert is made.
        response.nonCollections.filter { it.days.isNullOrEmpty().not() }.forEach { single ->
            single.days?.let { days ->
                smartAppCacheDao.insertAllDays(days.map { it.toSmartAppRuleDayCacheEntity(single.application.id) })
            }
        }

        // Collections store their day rows under the collection id. A collection with null or
        // empty days still gets its app rows inserted.
        response.collections.forEach { entity ->
            entity.days?.let { days ->
                if (days.isNotEmpty()) {
                    smartAppCacheDao.insertAllDays(days.map { it.toSmartAppRuleDayCacheEntity(entity.id) })
                }
            }
            smartAppCacheDao.insertAll(
                entity.applications.map {
                    // Collection members get the collection id as both collectionId and ruleId, and
                    // their day rows above use that same id, which ties apps and days together. A
                    // null isCustomized is stored as false.
                    it.toSmartAppCacheEntity(
                        ruleType = entity.ruleType,
                        collectionId = entity.id,
                        ruleId = entity.id,
                        isCustomized = entity.isCustomized ?: false
                    )
                }
            )
        }
    }

    /**
     * Only the single-app flow drives emissions, and the query is passed only to it; collection
     * ids, apps and days are read without the query inside each mapping. The result lists
     * collections first, then singles, e.g. two collections and three singles give five items in
     * that order.
     */
    override fun allSmartApps(query: String): Flow<List<SmartApp>> {
        return smartAppCacheDao.allSingleSmartApps(query).map {
            val allCollectionIds = smartAppCacheDao.getCollectionIds()
            val collections = mutableListOf<SmartApp>().apply {
                allCollectionIds.forEach {
                    val collectionApps = smartAppCacheDao.getSmartAppCollection(it)
                    val collectionDays = smartAppCacheDao.getSmartAppCollectionDays(it)
                    // A collection id that has no app rows produces no entry, even if day rows
                    // exist for it.
                    if (collectionApps.isNotEmpty()) {
                        add(
                            collectionApps.toSmartAppCollection(
                                ruleId = it,
                                days = collectionDays
                            )
                        )
                    }
                }
            }
            buildList {
                addAll(collections)
                addAll(it.map { it.toSmartAppSingle() })
            }
        }
    }

    /**
     * Delegates to the list overload with a one-element list, so both paths share one request and
     * one cache update.
     */
    override suspend fun addBlackWhiteList(
        defaultChildParam: DefaultChildParam,
        ruleType: SmartAppRuleType,
        appId: String
    ) {
        addBlackWhiteList(
            defaultChildParam = defaultChildParam,
            ruleType = ruleType,
            appIds = listOf(appId)
        )
    }

    override suspend fun addBlackWhiteList(
        defaultChildParam: DefaultChildParam,
        ruleType: SmartAppRuleType,
        appIds: List<String>
    ) {
        // The rule type goes to the server as its enum name, and the same name is written to the
        // cache. The cache loop runs only if the patch returns without throwing.
        client.patch<Unit>(
            SmartAppApi.AddBlackWhiteRule(
                ruleType = ruleType.name,
                defaultChildRequest = defaultChildParam.toDefaultChildRequest()
            )
        ) {
            setBody(appIds)
        }
        appIds.forEach { appId ->
            smartAppCacheDao.updateRuleType(ruleType.name, appId)
        }
    }

    /**
     * The cache is reset to NoRule only after the delete call returns without throwing.
     */
    override suspend fun removeBlackWhiteList(defaultChildParam: DefaultChildParam, appId: String) {
        client.delete<Unit>(
            SmartAppApi.RemoveBlackWhiteRule(appId = appId, defaultChildRequest = defaultChildParam.toDefaultChildRequest())
        )

        smartAppCacheDao.updateRuleType(SmartAppRuleType.NoRule.name, appId)
    }

    /**
     * Changes the cache only; no request is sent.
     */
    override suspend fun changeSmartAppSelectState(selected: Boolean, appId: String) {
        smartAppCacheDao.changeSmartAppSelectState(appId, selected)
    }

    /**
     * Only the server is called; cached rows keep their rule until the next cacheAllSmartApps run.
     */
    override suspend fun removeAppRule(defaultChildParam: DefaultChildParam, ruleId: String) {
        client.delete<Unit>(
            SmartAppApi.RemoveAppRule(ruleId = ruleId, defaultChildRequest = defaultChildParam.toDefaultChildRequest())
        )
    }

    /**
     * Local only, like selectApp and selectCollection below.
     */
    override suspend fun unselectAll() {
        smartAppCacheDao.unselectSmartApps()
    }

    override suspend fun getSelectedAppIds(): List<String> {
        return smartAppCacheDao.getSelectedAppIds()
    }

    override suspend fun getSelectedApps(): List<SmartApp> {
        return smartAppCacheDao.getAllSelectedSmartApps().mapIndexed { index, entity ->
            // only the first selected entry carries the collection's days
            if (index == 0) {
                // A collection member finds the days stored under its collection id; without a
                // collectionId, entity.id is used as the key.
                val collectionId = entity.collectionId ?: entity.id
                val collectionDays = smartAppCacheDao.getSmartAppCollectionDays(collectionId)
                entity.toSmartAppSingle(collectionDays)
            } else {
                entity.toSmartAppSingle(emptyList())
            }
        }
    }

    override suspend fun getCollectionAppIds(collectionId: String): List<String> {
        return smartAppCacheDao.getCollectionAppIds(collectionId)
    }

    override suspend fun selectApp(applicationId: String) {
        smartAppCacheDao.changeSmartAppSelectState(applicationId, true)
    }

    override suspend fun selectCollection(collectionId: String) {
        smartAppCacheDao.changeSmartAppCollectionSelectState(collectionId, true)
    }

    override suspend fun createSmartApp(
        defaultChildParam: DefaultChildParam,
        smartAppParam: SmartAppParam
    ) {
        // After the post succeeds, the whole cache is refetched so it reflects the server's state
        // including the new rule.
        client.post<Unit>(
            SmartAppApi.CreateSmartApp(
                defaultChildRequest = defaultChildParam.toDefaultChildRequest()
            )
        ) {
            setBody(smartAppParam)
        }
        cacheAllSmartApps(defaultChildParam)
    }

    override suspend fun updateSmartApp(
        defaultChildParam: DefaultChildParam,
        smartAppParam: SmartAppParam,
        ruleId: String
    ) {
        // Same pattern as createSmartApp: the put is sent for the given ruleId, then the full list
        // is cached again.
        client.put<Unit>(
            SmartAppApi.UpdateSmartApp(
                defaultChildRequest = defaultChildParam.toDefaultChildRequest(),
                ruleId = ruleId
            )
        ) {
            setBody(smartAppParam)
        }
        cacheAllSmartApps(defaultChildParam)
    }

    /**
     * Writes true; nothing here sets the flag back to false.
     */
    override suspend fun confirmOnboarding() {
        dataStore.edit { settings ->
            settings[SmartAppRepository.AppRuleOnboardingConfirmPreferenceKey] = true
        }
    }

    /**
     * A missing key reads as false, so onboarding counts as unconfirmed until confirmOnboarding
     * has run.
     */
    override fun isOnboardingConfirmed(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[SmartAppRepository.AppRuleOnboardingConfirmPreferenceKey] ?: false
        }
    }
}
