/*
 * Declares the data contract for safe search, which use cases call. Every per-child operation
 * takes a DefaultChildParam naming the child and device to act on. Onboarding confirmation takes
 * no child and is exposed as an observable Boolean stream with a separate write call. The
 * companion holds the DataStore key for that flag, so all code names the same stored entry.
 */
package de.landavel.safes.safe_search.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.PagingData
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.safe_search.domain.model.AddExceptionParam
import de.landavel.safes.safe_search.domain.model.DeleteExceptionParam
import de.landavel.safes.safe_search.domain.model.LastWeekSearchReportSummery
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.domain.model.SearchReportParam
import de.landavel.safes.safe_search.domain.model.SearchRule
import de.landavel.safes.safe_search.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.safe_search.domain.model.ToggleExceptionBlockStateParam
import kotlinx.coroutines.flow.Flow

interface SafeSearchRepository {

    suspend fun getRule(defaultChildParam: DefaultChildParam): SearchRule

    suspend fun toggleCategoryState(defaultChildParam: DefaultChildParam, toggleCategoryBlockStateParam: ToggleCategoryBlockStateParam)

    /**
     * Returns a Flow of PagingData rather than a list, so callers collect it to receive pages;
     * param may be null.
     */
    suspend fun getSearchReport(defaultChildParam: DefaultChildParam, param: SearchReportParam?): Flow<PagingData<SearchReport>>

    suspend fun getWeeklySearchReportSummery(defaultChildParam: DefaultChildParam): LastWeekSearchReportSummery

    suspend fun addSearchException(defaultChildParam: DefaultChildParam, addExceptionParam: AddExceptionParam)

    suspend fun updateSearchException(defaultChildParam: DefaultChildParam, toggleExceptionBlockStateParam: ToggleExceptionBlockStateParam)

    suspend fun deleteSearchException(defaultChildParam: DefaultChildParam, deleteExceptionParam: DeleteExceptionParam)

    /**
     * Not suspending: it returns a stream that callers observe for changes instead of a one-off
     * read.
     */
    fun isOnboardingConfirmed(): Flow<Boolean>

    suspend fun confirmOnboarding()

    companion object {
        // Keep this name string unchanged, since a DataStore key with a different name does not
        // find values already stored under the old one.
        val SafeSearchOnboardingConfirmPreferenceKey: Preferences.Key<Boolean> = booleanPreferencesKey(name = "safe_search_onboarding_confirm")
    }
}
