/*
 * Declares the app-rule data operations: caching and streaming the app list, creating, updating
 * and removing rules, selecting apps or collections, managing allowed and blocked lists, and
 * recording onboarding confirmation. Calls that change rules take a DefaultChildParam, while
 * selection calls take only ids. The companion holds a Boolean DataStore preferences key named for
 * the onboarding confirmation.
 */
package de.landavel.safes.smart_app.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppParam
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType

import kotlinx.coroutines.flow.Flow

interface SmartAppRepository {

    suspend fun cacheAllSmartApps(defaultChildParam: DefaultChildParam)
    /**
     * Not suspending: it returns a Flow for the given query string, so callers collect results
     * over time rather than getting one list.
     */
    fun allSmartApps(query: String): Flow<List<SmartApp>>

    suspend fun createSmartApp(defaultChildParam: DefaultChildParam, smartAppParam: SmartAppParam)
    suspend fun getSelectedApps(): List<SmartApp>
    suspend fun getSelectedAppIds(): List<String>
    /**
     * Takes the existing ruleId along with the new parameters.
     */
    suspend fun updateSmartApp(
        defaultChildParam: DefaultChildParam,
        smartAppParam: SmartAppParam,
        ruleId: String
    )

    suspend fun removeAppRule(defaultChildParam: DefaultChildParam, ruleId: String)

    suspend fun selectApp(applicationId: String)
    suspend fun selectCollection(collectionId: String)

    suspend fun getCollectionAppIds(collectionId: String): List<String>
    suspend fun unselectAll()

    suspend fun addBlackWhiteList(
        defaultChildParam: DefaultChildParam,
        ruleType: SmartAppRuleType,
        appId: String
    )

    /**
     * List form of the single-id overload above.
     */
    suspend fun addBlackWhiteList(
        defaultChildParam: DefaultChildParam,
        ruleType: SmartAppRuleType,
        appIds: List<String>
    )

    suspend fun removeBlackWhiteList(
        defaultChildParam: DefaultChildParam,
        appId: String
    )

    suspend fun changeSmartAppSelectState(selected: Boolean, appId: String)

    suspend fun confirmOnboarding()

    fun isOnboardingConfirmed(): Flow<Boolean>

    companion object {
        val AppRuleOnboardingConfirmPreferenceKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("app_rule_onboarding_confirm")
    }
}
