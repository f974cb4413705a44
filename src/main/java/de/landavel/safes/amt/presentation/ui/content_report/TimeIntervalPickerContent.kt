/*
 * Builds the time-interval picker sheet inside a column. A chosen start and end date go to the
 * view model's filterByDate, and the bottom-nav callbacks pass through unchanged. Dismissing the
 * sheet starts hide() in a coroutine and sets pageType right away, without waiting for that hide
 * to finish.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.landavel.safes.amt.domain.PageType
import de.landavel.safes.amt.presentation.ui.content_report.component.TimeIntervalPickerSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimeIntervalPickerContent(
	private val showBottomNav: () -> Unit,
	private val hideBottomNav: () -> Unit,
	private val viewModel: ContentReportViewModel,
	private val scope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState,
) {
	
	@Composable
	fun ColumnScope.Content() =
		
		TimeIntervalPickerSheet(
			modifier = Modifier
				.fillMaxSize(),
			onTimeIntervalChanged = { startDate, endDate ->
				viewModel.filterByDate(
					startDate = startDate,
					endDate = endDate,
				)
			},
			showBottomNav = showBottomNav,
			hideBottomNav = hideBottomNav,
			onDismiss = {
				scope.launch { modalBottomSheetState.hide() }
				if (viewModel.pageType != PageType.FilteredPage &&
					viewModel.pageType != PageType.FilteredFilterPage
				) {
					// From any page other than the two filtered ones, dismissal moves to
					// FilterPage.
					viewModel.pageType = PageType.FilterPage
				} else {
					// FilteredPage and FilteredFilterPage both lead here, so a page that was
					// already filtered keeps its filtered state.
					viewModel.pageType = PageType.FilteredFilterPage
				}
			},
		)
}
