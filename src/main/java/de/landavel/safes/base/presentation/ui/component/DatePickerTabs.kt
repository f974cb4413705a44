/*
 * Emits the date range picker's tabs. The tab matching the pager's current page is marked
 * selected, and clicking a tab scrolls the pager to it.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun DatePickerTabs(
    pagerState: PagerState,
    scope: CoroutineScope,
) = @Composable {
    // Fixed at two tabs: page 0 for the start date and page 1 for the end date, matching the
    // labels and page content.
    for (i in 0 until 2) {
        Tab(
            selected = pagerState.currentPage == i,
            onClick = DatePickerTabClick(scope, pagerState, page = i),
            text = DatePickerTabText(i)
        )
    }
}
