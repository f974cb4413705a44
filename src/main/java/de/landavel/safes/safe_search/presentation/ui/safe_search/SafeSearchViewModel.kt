/*
 * Holds the state for the safe search screen: whether the default child is a student, and last
 * week's search report summary with its totals and a loading flag. On creation it logs analytics
 * events, then starts two collectors in viewModelScope. One tracks the default child's student
 * flag. The other reloads the report each time the current child and device flow emits. refresh
 * reloads on demand, and each successful load replaces both the list and the counts.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.safe_search.domain.model.toTripleList
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class SafeSearchViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SafeSearchInteractor,
    mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {

    var schoolLimited by mutableStateOf(false)
        private set

    private val isOnboardingConfirmed: Flow<Boolean> =
        interactor.isOnboardingConfirmed()(Unit).flatMapLatest { flowOf(it) }

    /**
     * Each entry is one day of the report, converted by toTripleList.
     */
    val searchReportSummery = mutableStateListOf<Triple<String, Int, Int>>()
    /**
     * Both counts stay -1 until the first successful load replaces them with the report's totals.
     */
    var totalSearchesCount by mutableStateOf(-1)
    var blockedSearchCount by mutableStateOf(-1)
    var getSearchActivityReportLoading by mutableStateOf(false)
    private val _currentChild = childInteractor.currentChildAndDevice(Unit)
    val activityReportAccess = accessInteractor.activityReportAccess(Unit)

    init {
        mixPanelAnalyticsUtil.logEvent("feature_safesearch")
        mixPanelAnalyticsUtil.logEvent("safesearch")
        webEngageAnalytics.logEvent("safe_search_select")
        viewModelScope.launch {
            childInteractor.childrenAndDevicesOnDefaultChanged(Unit).collect {
                // False when no child is marked default, or when the default child's student flag
                // is null or false.
                schoolLimited = it.firstOrNull { it.child.default }?.child?.student == true
            }
        }

        viewModelScope.launch {
            _currentChild.collect {
                getWeekReportSummery()
            }
        }
    }

    fun refresh() {
        getWeekReportSummery()
    }

    private fun getWeekReportSummery() {
        // The list is cleared before adding, so repeated loads don't pile up days, and progress
        // changes drive the loading flag.
        interactor.getLastWeekSearchReportSummery(Unit, onSuccess = {
            searchReportSummery.clear()
            searchReportSummery.addAll(it.daysReport.toTripleList())
            totalSearchesCount = it.totalSearches
            blockedSearchCount = it.blockedSearches
        }).onError().onProgressChanged { getSearchActivityReportLoading = it }
    }

    fun isOnboardingConfirmed() = isOnboardingConfirmed
}
