/*
 * Holds the date-range picker state for a safe search activity report screen and exposes a paged
 * report stream for the current child. The week, month and day selections are Compose state, so
 * the UI recomposes when they change. Calling filter stores a start and end, switches to the
 * filtered page and bumps a refresh counter. That counter, together with the current child, drives
 * searchReport, which re-requests the report from the interactor with the latest parameters.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.PagingData
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.ui.component.TimeIntervalFormat
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.base.presentation.util.TimeIntervalDateUtil
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.domain.model.SearchReportParam
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval.TimeIntervalTypeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * The opt-in is needed because searchReport is built with transformLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SafeSearchActivityReportViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SafeSearchInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : ChildAwareViewModel() {
    
    /**
     * The week and month selections and the step methods below all call this one instance.
     */
    val dateUtil = TimeIntervalDateUtil(TimeIntervalFormat.SafesCustom)

    val typeState: TimeIntervalTypeState = TimeIntervalTypeState()
    var selectedType: TimeIntervalType by mutableStateOf(TimeIntervalType.Hour)

    val days: List<Pair<String, String>> = dateUtil.getDays()
    var selectedWeek: TimeInterval by mutableStateOf(dateUtil.decreaseWeek())
    var selectedMonth: TimeInterval by mutableStateOf(dateUtil.initMonth())
    /**
     * Index 6 is the seventh entry, so getDays must return at least seven items, or construction
     * throws.
     */
    var selectedDay: Pair<String, String> by mutableStateOf(days[6])

    var pageType: PageType by mutableStateOf(PageType.MainPage)

    fun decreaseWeek() {
        selectedWeek = dateUtil.decreaseWeek()
    }

    fun decreaseMonth() {
        selectedMonth = dateUtil.decreaseMonth()
    }

    fun increaseWeek() {
        selectedWeek = dateUtil.increaseWeek()
    }

    fun increaseMonth() {
        selectedMonth = dateUtil.increaseMonth()
    }

    /**
     * Updates typeState and selectedType together so the two stay in step.
     */
    fun setTimeIntervalType(type: TimeIntervalType) {
        typeState.setIntervalType(type)
        selectedType = type
    }

    /**
     * A StateFlow skips a value equal to its current one, so each refresh increments the counter
     * (0 to 1, and so on) to guarantee a new emission.
     */
    private val _refresh = MutableStateFlow(0)

    var start by mutableStateOf("")
    var end by mutableStateOf("")

    /**
     * Returns null if either bound is still empty, for example before filter has run.
     */
    private fun getParam(): SearchReportParam? {
        if (start.isEmpty() || end.isEmpty())
            return null

        return SearchReportParam(start, end)
    }

    fun retryGettingReport() {
        _refresh.value = _refresh.value + 1
    }

    /**
     * Sets start and end before retryGettingReport, so getParam reads the new bounds when the
     * report reloads.
     */
    fun filter(startValue: String, endValue: String) {
        pageType = PageType.FilteredPage

        this.start = startValue
        this.end = endValue

        retryGettingReport()
    }

    fun onFilterClick() {
        webEngageAnalytics.logEvent("safe_search_filter_report")
    }

    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice(Unit)

    // Reloads the report whenever the current child changes or a refresh is requested
    var searchReport: Flow<PagingData<SearchReport>> = _currentChild.transformLatest {
        // transformLatest cancels the running request when a new child or refresh value arrives,
        // and getParam is read again on each emission.
        emitAll(_refresh.transformLatest {
            emitAll(interactor.getSearchReport(getParam()))
        })
    }

    /**
     * The screen event is logged once for each ViewModel instance.
     */
    init {
        webEngageAnalytics.logEvent("safe_search_activity_report")
    }
}
