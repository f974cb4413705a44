/*
 * Declares the smart screen data contract: usage reports, the weekly most used apps summary,
 * reading, creating, updating, deleting and toggling rules, the instant block configuration and
 * its toggle, and an onboarding confirmation flag. All members except isOnboardingConfirmed are
 * suspend functions, and every one of them other than confirmOnboarding takes a DefaultChildParam,
 * adding a per-operation param object where a rule or status is targeted. The companion holds the
 * DataStore boolean key for the onboarding flag.
 */
package de.landavel.safes.smart_screen.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.CreateSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.GetSmartScreenParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockConfig
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRules
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenUsageReportDetail
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekSmartScreenUsage

import kotlinx.coroutines.flow.Flow

interface SmartScreenRepository {
    suspend fun getSmartScreenUsageReport(
        defaultChildParam: DefaultChildParam,
    ): SmartScreenUsageReportDetail

    /**
     * Returns one aggregate for the week, holding day usage and averages together.
     */
    suspend fun getWeekUsageOfMostUsedApps(
        defaultChildParam: DefaultChildParam,
    ): WeekSmartScreenUsage

    suspend fun getSmartScreenRules(defaultChildParam: DefaultChildParam): SmartScreenRules
    /**
     * Returns a single rule chosen by GetSmartScreenParam, whereas getSmartScreenRules returns the
     * whole collection.
     */
    suspend fun getSmartScreen(
        defaultChildParam: DefaultChildParam,
        param: GetSmartScreenParam
    ): SmartScreenRule

    suspend fun createSmartScreenRule(
        defaultChildParam: DefaultChildParam,
        param: SmartScreenRuleParam
    ): CreateSmartScreenRule

    suspend fun deleteSmartScreenRule(
        defaultChildParam: DefaultChildParam,
        param: DeleteSmartScreenParam
    ): DeleteSmartScreenRule

    suspend fun updateSmartScreenRule(
        defaultChildParam: DefaultChildParam,
        param: UpdateSmartScreenRuleParam
    ): UpdateSmartScreenRule

    suspend fun toggleSmartScreenRuleStatus(
        defaultChildParam: DefaultChildParam,
        param: ToggleSmartScreenRuleStatusParam
    ): ToggleSmartScreenRuleStatus

    suspend fun getInstantBlockConfig(
        defaultChildParam: DefaultChildParam
    ): InstantBlockConfig

    suspend fun ToggleInstantBlockStatus(
        defaultChildParam: DefaultChildParam, param: ToggleInstantBlockStatusParam
    ): ToggleInstantBlockStatus

    /**
     * A Flow rather than a one-off value, so callers can collect it and react when the flag
     * changes.
     */
    fun isOnboardingConfirmed(): Flow<Boolean>
    /**
     * Returns nothing; the new state is read back through isOnboardingConfirmed.
     */
    suspend fun confirmOnboarding()

    companion object {
        // Stored under the name smart_screen_onboarding_confirm; renaming it would leave values
        // saved under the old name unread.
        val SmartScreenOnboardingConfirmPreferenceKey = booleanPreferencesKey("smart_screen_onboarding_confirm")
    }

}
