/*
 * Holds the web-filter screen's Compose state: a weekly web activity summary, total and blocked
 * search counts, a loading flag and whether the default child is a student. On creation it logs
 * two analytics events and starts two collectors in viewModelScope. One recomputes schoolLimited
 * from the default child, and the other reloads the weekly report each time the current-child flow
 * emits. refresh() runs the same reload on demand.
 */
package de.landavel.safes.web.presentation.ui.web_filter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.web.domain.model.toTripleList
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class WebFilterViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: WebInteractor,
    mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    @Suppress("UNUSED_PARAMETER")
    webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {

    /**
     * True only when the child flagged default is a student; false when no child in the list is
     * default.
     */
    var schoolLimited by mutableStateOf(false)
        private set

    private val _isOnboardingConfirmed: Flow<Boolean> = interactor.isOnboardingConfirmed(Unit)
    val isOnboardingConfirmed: Flow<Boolean> = _isOnboardingConfirmed
        .flatMapLatest { flowOf(it) }

    /**
     * Each triple comes from one entry of the report's daysReport via toTripleList.
     */
    val webReportSummery = mutableStateListOf<Triple<String, Int, Int>>()

    /**
     * Stays -1 until the first successful report load, as does the blocked count below.
     */
    var totalSearchedURLCount by mutableStateOf(-1)

    var blockedSearchedURLCount by mutableStateOf(-1)

    var getWebActivityReportLoading by mutableStateOf(false)

    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice(Unit)
    val activityReportAccess: Flow<ActivityReportAccess> = accessInteractor.activityReportAccess(Unit)

    init {
        mixPanelAnalyticsUtil.logEvent("feature_webfilter")
        mixPanelAnalyticsUtil.logEvent("webfilter")
        viewModelScope.launch {
            // collect suspends for as long as the scope lives, so each collector needs its own
            // launch or the second would never start.
            childInteractor.childrenAndDevicesOnDefaultChanged(Unit).collect { result ->
                val currentChildAndDevice = result.find { it.child.default }
                schoolLimited = currentChildAndDevice?.child?.student ?: false
            }
        }
        viewModelScope.launch {
            // Reload the weekly report whenever the selected child changes
            _currentChild.collect {
                getWeekReportSummery()
            }
        }
    }

    fun refresh() {
        getWeekReportSummery()
    }

    private fun getWeekReportSummery() {
        // On success the list is cleared before refilling so days from an earlier child or load do
        // not remain, and onProgressChanged mirrors each progress change into the loading flag.
        interactor.getLastWeekWebReportSummery.invoke(
            Unit,
            onSuccess = { result ->
                webReportSummery.clear()
                webReportSummery.addAll(result.daysReport.toTripleList())
                totalSearchedURLCount = result.totalSearches
                blockedSearchedURLCount = result.blockedSearches
            }
        ).onError().onProgressChanged { progress ->
            getWebActivityReportLoading = progress
        }
    }
}
