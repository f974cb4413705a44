/*
 * Declares the suspend operations that the web use cases call. Each operation is keyed by a
 * DefaultChildParam, which callers build from the current child and device. Reads cover the rule,
 * counts per report type, paged reports, the weekly summary and the last-10 URL and search lists.
 * Writes change domain exceptions and category block state. Onboarding is written through
 * confirmOnboarding and read through isOnboardingConfirmed, with a DataStore boolean key declared
 * in the companion.
 */
package de.landavel.safes.web.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.PagingData
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.web.domain.model.AddWebExceptionParam
import de.landavel.safes.web.domain.model.DeleteWebExceptionParam
import de.landavel.safes.web.domain.model.LastWeekWebReportSummery
import de.landavel.safes.web.domain.model.SearchWebActivityDetail
import de.landavel.safes.web.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.web.domain.model.ToggleWebExceptionBlockStateParam
import de.landavel.safes.web.domain.model.UrlWebActivityDetail
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.domain.model.WebReportCount
import de.landavel.safes.web.domain.model.WebReportParam
import de.landavel.safes.web.domain.model.WebReportType
import de.landavel.safes.web.domain.model.WebRule
import kotlinx.coroutines.flow.Flow

interface WebRepository {
    suspend fun getRule(
        defaultChildParam: DefaultChildParam,
    ): WebRule

    suspend fun getWebReportCount(
        defaultChildParam: DefaultChildParam,
        types: List<WebReportType>,
    ): List<WebReportCount>

    /**
     * Suspends to produce a Flow of PagingData instead of a list, so pages are loaded as the
     * collector reads them. Param is nullable, and what null selects is left to the
     * implementation.
     */
    suspend fun getWebReport(
        defaultChildParam: DefaultChildParam,
        param: WebReportParam?,
    ): Flow<PagingData<WebReport>>

    suspend fun getWeeklyWebReportSummery(
        defaultChildParam: DefaultChildParam,
    ): LastWeekWebReportSummery

    suspend fun confirmOnboarding()

    suspend fun updateWebException(
        defaultChildParam: DefaultChildParam,
        toggleWebExceptionBlockStateParam: ToggleWebExceptionBlockStateParam
    )

    /**
     * Unlike deleteDomainException and updateWebException, this returns a WebRule, which
     * AddDomainException hands straight back to its caller.
     */
    suspend fun addDomainException(
        defaultChildParam: DefaultChildParam,
        addWebExceptionParam: AddWebExceptionParam,
    ): WebRule

    suspend fun deleteDomainException(
        defaultChildParam: DefaultChildParam,
        deleteWebExceptionParam: DeleteWebExceptionParam,
    )

    suspend fun toggleCategoryState(
        defaultChildParam: DefaultChildParam,
        toggleCategoryBlockStateParam: ToggleCategoryBlockStateParam,
    )

    suspend fun last10UrlWebActivityReport(
        param: DefaultChildParam,
    ): Pair<List<UrlWebActivityDetail>, Int>

    suspend fun last10SearchWebActivityReport(
        param: DefaultChildParam,
    ): Pair<List<SearchWebActivityDetail>, Int>

    fun isOnboardingConfirmed(): Flow<Boolean>

    companion object {
        // DataStore matches preference keys by name, so renaming this string leaves any value
        // already stored under the old name unread.
        val WebOnboardingConfirmPreferenceKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("web_onboarding_confirm")
    }
}
