/*
 * Shows a paged list of search activity reports, with an optional time interval picker above it.
 * The outer composable reads all state from the view model and passes it, together with callbacks,
 * into a stateless content composable. The view model's page type drives two things: the top bar's
 * filtered flag and whether the picker is visible. Tapping the filter button moves the page type
 * into one of the two picker-showing variants. Below the picker, the paging refresh state and the
 * loaded item count decide whether a loader, a retry page, an empty view or the report list is
 * shown.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.NoData
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.ReportItem
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.RetryPage
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.SafeSearchActivityReportTopBar
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval.TimeIntervalPicker
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval.TimeIntervalTypeState

import androidx.paging.compose.LazyPagingItems

/**
 * The view model defaults to a Hilt-provided instance, so callers only pass the navigation
 * callbacks; the screen reads and writes the view model's page type and selected day directly.
 */
@Composable
fun SafeSearchActivityReportScreen(
    navigateToOnboarding: () -> Unit,
    onBack: () -> Unit,
    viewModel: SafeSearchActivityReportViewModel = hiltViewModel()
) {

    // The top bar counts as filtered for both FilteredPage and FilteredFilterPage, so it stays
    // marked while the picker is open over filtered results.
    BaseScaffold(
        topBar = {
            SafeSearchActivityReportTopBar(
                isFiltered = viewModel.pageType == PageType.FilteredPage || viewModel.pageType == PageType.FilteredFilterPage,
                onBack = onBack,
                onInfoClicked = navigateToOnboarding,
                onFilterClicked = {
                    viewModel.onFilterClick()
                    viewModel.pageType = if (viewModel.pageType == PageType.FilteredPage || viewModel.pageType == PageType.FilteredFilterPage) {
                        // The filtered state is kept when the picker opens: FilteredPage or
                        // FilteredFilterPage becomes FilteredFilterPage, and any other type
                        // becomes FilterPage. This runs after onFilterClick, so the view model
                        // sees the old page type during that call.
                        PageType.FilteredFilterPage
                    } else {
                        PageType.FilterPage
                    }
                }
            )
        }
    ) { snackbarController ->
        val keyboardController = LocalSoftwareKeyboardController.current

        // Each message from the view model is shown as an error snackbar, and the soft keyboard is
        // hidden first so it does not cover the snackbar.
        StringSnackbarEffect(
            message = viewModel.message,
            block = {
                keyboardController?.hide()
                snackbarController.show(
                    type = SnackbarType.Error,
                    message = it
                )
            }
        )

        // Arguments are positional and must follow the content's parameter order. Several
        // neighbours share a type, such as the four no-argument week and month callbacks, so
        // swapping them would still compile. The day callback indexes into the view model's days,
        // so the picker must pass an index within that list.
        SafeSearchActivityReportContent(
            viewModel.pageType,
            { start, end -> viewModel.filter(start, end) },
            viewModel.searchReport.collectAsLazyPagingItems(),
            viewModel.typeState,
            viewModel::setTimeIntervalType,
            viewModel.days,
            viewModel.selectedDay,
            viewModel.selectedWeek,
            viewModel.selectedMonth,
            { index -> viewModel.selectedDay = viewModel.days[index] },
            viewModel::decreaseWeek,
            viewModel::decreaseMonth,
            viewModel::increaseWeek,
            viewModel::increaseMonth,
            viewModel::retryGettingReport,
            viewModel.selectedType,
        )
    }
}

/**
 * Holds no state of its own; everything arrives as values or callbacks and is rendered inside
 * AppColor.
 */
@Composable
private fun SafeSearchActivityReportContent(
    type: PageType,
    timeIntervalChanged: (String, String) -> Unit,
    items: LazyPagingItems<SearchReport>?,
    typeState: TimeIntervalTypeState,
    onTypeChanged: (TimeIntervalType) -> Unit,
    days: List<Pair<String, String>>,
    selectedDay: Pair<String, String>,
    selectedWeek: TimeInterval,
    selectedMonth: TimeInterval,
    onDaySelectionChanged: (Int) -> Unit,
    onPreviousWeek: () -> Unit,
    onPreviousMonth: () -> Unit,
    onNextWeek: () -> Unit,
    onNextMonth: () -> Unit,
    retryGettingSearchReport: () -> Unit,
    selectedType: TimeIntervalType,
) = AppColor {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The picker is visible only on FilterPage and FilteredFilterPage and fades in and out; on
        // the other page types only the report area is shown.
        AnimatedVisibility(
            visible = type == PageType.FilterPage || type == PageType.FilteredFilterPage,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TimeIntervalPicker(
                onTimeIntervalChanged = timeIntervalChanged,
                state = typeState,
                typeChanged = onTypeChanged,
                days = days,
                selectedDay = selectedDay,
                onDaySelectionChanged = onDaySelectionChanged,
                onPreviousWeek = onPreviousWeek,
                selectedWeek = selectedWeek,
                selectedMonth = selectedMonth,
                onPreviousMonth = onPreviousMonth,
                onNextWeek = onNextWeek,
                onNextMonth = onNextMonth,
                selectedType = selectedType
            )
        }

        // A null paging source renders nothing below the picker.
        if (items != null) {
            when {
                // The checks run in order: loading, then error, then empty. They read the source's
                // refresh state, so loading more pages at the end does not replace the list
                // already shown.
                items.loadState.source.refresh == LoadState.Loading -> BaseLoading()
                items.loadState.source.refresh is LoadState.Error -> {
                    RetryPage(retry = { retryGettingSearchReport() })
                }
                // Reached only when the refresh is neither loading nor failed; a snapshot with no
                // entries shows the empty view instead of an empty list.
                items.itemSnapshotList.size == 0 -> {
                    NoData()
                }
                else -> {
                    // The list is clipped to 10dp rounded corners and fills the width below the
                    // picker.
                    LazyColumn(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth()
                    ) {
                        // Null entries (placeholders not yet loaded) render nothing.
                        itemsIndexed(items) { _, item ->
                            item?.let {
                                ReportItem(it)
                            }
                        }

                        // A 16dp spacer is added after the last report, so the final entry does
                        // not touch the bottom edge.
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}
