/*
 * Backs a web-activity report screen for the current child, holding Compose state for the chosen
 * interval type, week, month, day and start/end filter range. searchReport restarts the paged
 * report query whenever the current child changes or the refresh counter changes. filter and
 * retryGettingReport bump that counter, and filter sets start and end first so the new query reads
 * them. Analytics events are logged when the view model is created and on filter clicks.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.PagingData
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.ui.component.TimeIntervalFormat
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType
import de.landavel.safes.base.presentation.util.TimeIntervalDateUtil
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.domain.model.WebReportParam
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor
import de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval.TimeIntervalTypeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class WebActivityReportViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: WebInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : ChildAwareViewModel() {

    val dateUtil = TimeIntervalDateUtil(TimeIntervalFormat.SafesCustom)

    val typeState = TimeIntervalTypeState()
    var selectedType by mutableStateOf<TimeIntervalType>(TimeIntervalType.Hour)

    val days = dateUtil.getDays()
    var selectedWeek by mutableStateOf(dateUtil.decreaseWeek())
    var selectedMonth by mutableStateOf(dateUtil.initMonth())
    /**
     * Indexing days at 6 needs getDays to return at least seven entries, or construction throws.
     */
    var selectedDay by mutableStateOf(days[6])

    var pageType by mutableStateOf<PageType>(PageType.MainPage)

    /**
     * Only changes to this counter matter. MutableStateFlow drops a value equal to the current
     * one, so each request increments it rather than reassigning.
     */
    private val _refresh = MutableStateFlow(0)

    var start: String by mutableStateOf("")
    var end: String by mutableStateOf("")

    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice(Unit)

    // Reloads the report whenever the current child changes or a refresh is requested
    var searchReport: Flow<PagingData<WebReport>> = _currentChild.flatMapLatest {
        _refresh.flatMapLatest {
            // getParam runs each time the inner flow restarts, so it picks up the start and end
            // current at that moment.
            interactor.getWebReport(getParam())
        }
    }

    init {
        webEngageAnalytics.logEvent("web_filter_report_select")
    }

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

    fun setTimeIntervalType(type: TimeIntervalType) {
        // Updates both typeState and selectedType so the two stay in step.
        typeState.setIntervalType(type)
        selectedType = type
    }

    /**
     * Gives null until both bounds are non-empty; for example, start "2" with end "" gives null.
     */
    private fun getParam(): WebReportParam? =
        if (start.isEmpty() || end.isEmpty()) null
        else WebReportParam(
            start = start,
            end = end
        )

    fun retryGettingReport() {
        _refresh.value = _refresh.value + 1
    }

    fun filter(startValue: String, endValue: String) {
        // Sets start and end before the counter increment, so the restarted query sees the new
        // range rather than the old one.
        pageType = PageType.FilteredPage
        this.start = startValue
        this.end = endValue
        _refresh.value += 1
    }

    fun onFilterClick() {
        webEngageAnalytics.logEvent("web_filter_filter_report")
    }
}
