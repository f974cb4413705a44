/*
 * Builds a screen that shows a paged web activity report with an optional time interval filter.
 * WebActivityScreen reads its state from a view model that Hilt provides, and passes that state to
 * a private content composable along with callbacks that change the model. The top bar's filter
 * button moves the model into one of two filter page types, and only in those two types does the
 * content show the interval picker. Changes made in the picker go back through model.filter and
 * the day, week and month callbacks. The report arrives as a paging flow, and the content renders
 * it as a loading, retry, empty or list state.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.presentation.ui.web_activity_report.component.NoData
import de.landavel.safes.web.presentation.ui.web_activity_report.component.ReportItem
import de.landavel.safes.web.presentation.ui.web_activity_report.component.RetryPage
import de.landavel.safes.web.presentation.ui.web_activity_report.component.WebFilterActivityReportTopBar
import de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval.TimeIntervalPicker
import de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval.TimeIntervalTypeState

/**
 * Each value passed down is read from the model during composition, so it shows the model's
 * current state; the content itself holds none of this state.
 */
@Composable
fun WebActivityScreen(
    navigateToOnboarding: () -> Unit,
    onBack: () -> Unit,
    model: WebActivityReportViewModel = hiltViewModel(),
) {
    // The top bar shows the filtered look for both FilteredPage and FilteredFilterPage.
    BaseScaffold(
        topBar = {
            val isFilterPage =
                model.pageType == PageType.FilteredPage || model.pageType == PageType.FilteredFilterPage
            WebFilterActivityReportTopBar(
                isFiltered = isFilterPage,
                onBack = onBack,
                onInfoClicked = navigateToOnboarding,
                onFilterClicked = {
                    model.onFilterClick()

                    if (model.pageType == PageType.FilteredPage || model.pageType == PageType.FilteredFilterPage) {
                        // pageType is read only after model.onFilterClick() returns, so whatever
                        // that call sets is what gets tested here. A page that is already filtered
                        // keeps its filtered marker while the picker opens: FilteredPage becomes
                        // FilteredFilterPage.
                        model.pageType = PageType.FilteredFilterPage
                    } else {
                        // Any other type seen at this point becomes FilterPage, including
                        // FilterPage itself, so clicking again does not hide the picker through
                        // this branch.
                        model.pageType = PageType.FilterPage
                    }
                },
            )
        },
        content = { snackbarController ->
            val keyboardManager = LocalSoftwareKeyboardController.current
            StringSnackbarEffect(
                message = model.message,
                block = { message ->
                    keyboardManager?.hide()
                    snackbarController.show(
                        type = SnackbarType.Error,
                        message = message,
                    )
                },
            )
            SafeSearchActivityReportContent(
                pageType = model.pageType,
                typeState = model.typeState,
                days = model.days,
                selectedDay = model.selectedDay,
                selectedWeek = model.selectedWeek,
                selectedMonth = model.selectedMonth,
                selectedType = model.selectedType,
                timeIntervalChanged = { start, end -> model.filter(start, end) },
                onTypeChanged = model::setTimeIntervalType,
                onDaySelectionChanged = { index -> model.selectedDay = model.days[index] },
                onPreviousWeek = model::decreaseWeek,
                onPreviousMonth = model::decreaseMonth,
                onNextWeek = model::increaseWeek,
                onNextMonth = model::increaseMonth,
                searchReport = model.searchReport.collectAsLazyPagingItems(),
                retryGettingSearchReport = model::retryGettingReport,
            )
        },
    )
}

/**
 * Lays out the interval picker above the report. When searchReport is null, only the picker area
 * is composed.
 */
@Composable
private fun SafeSearchActivityReportContent(
    pageType: PageType,
    timeIntervalChanged: (to: String, until: String) -> Unit,
    searchReport: LazyPagingItems<WebReport>?,
    typeState: TimeIntervalTypeState,
    onTypeChanged: (TimeIntervalType) -> Unit,
    days: List<Pair<String, String>>,
    selectedDay: Pair<String, String>,
    selectedWeek: TimeInterval,
    selectedMonth: TimeInterval,
    onDaySelectionChanged: (index: Int) -> Unit,
    onPreviousWeek: () -> Unit,
    onPreviousMonth: () -> Unit,
    onNextWeek: () -> Unit,
    onNextMonth: () -> Unit,
    retryGettingSearchReport: () -> Unit,
    selectedType: TimeIntervalType,
) {
    // Every part of the screen below the top bar is drawn inside AppColor.
    AppColor {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The picker fades in only for FilterPage and FilteredFilterPage. For FilteredPage it
            // stays hidden even though the top bar still shows the filtered look.
            AnimatedVisibility(
                visible = pageType == PageType.FilterPage || pageType == PageType.FilteredFilterPage,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The callbacks are passed through unchanged, so each picker action calls the
                // model directly.
                TimeIntervalPicker(
                    onTimeIntervalChanged = timeIntervalChanged,
                    state = typeState,
                    selectedType = selectedType,
                    typeChanged = onTypeChanged,
                    days = days,
                    selectedDay = selectedDay,
                    selectedWeek = selectedWeek,
                    selectedMonth = selectedMonth,
                    onDaySelectionChanged = onDaySelectionChanged,
                    onPreviousWeek = onPreviousWeek,
                    onPreviousMonth = onPreviousMonth,
                    onNextWeek = onNextWeek,
                    onNextMonth = onNextMonth,
                )
            }
            // This branches only on the source's refresh state. Appending more pages never
            // replaces the list; only a full load or reload can.
            searchReport?.let { domainList ->
                when (domainList.loadState.source.refresh) {
                    is LoadState.Loading -> {
                        // The spinner replaces the whole list during any refresh, for example
                        // after a retry.
                        BaseLoading()
                    }

                    is LoadState.Error -> {
                        // Retry goes to the model's retryGettingReport. This page stays up until
                        // the refresh state leaves Error.
                        RetryPage(
                            retry = {
                                retryGettingSearchReport()
                            },
                        )
                    }

                    else -> {
                        // The snapshot counts loaded slots, including null placeholders. A size of
                        // 0 after a refresh that is neither loading nor failed means the report is
                        // empty.
                        if (domainList.itemSnapshotList.size == 0) {
                            NoData()
                        } else {
                            // The list is clipped to corners with a 10 dp radius and fills the
                            // width below the picker.
                            LazyColumn(
                                Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .fillMaxWidth(),
                            ) {
                                // Null items are placeholders that get no row.
                                itemsIndexed(domainList) { _, item ->
                                    item?.let {
                                        // Each loaded report gets one row.
                                        ReportItem(it)
                                    }
                                }
                                // This trailing item is always present, so any append spinner
                                // appears below the last row.
                                item {
                                    // The spinner shows only while the next page is loading. When
                                    // the append state is NotLoading or Error, this item draws
                                    // nothing.
                                    if (domainList.loadState.source.append == LoadState.Loading) {
                                        BaseLoading()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
