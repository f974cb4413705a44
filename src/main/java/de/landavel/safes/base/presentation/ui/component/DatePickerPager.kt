/*
 * Renders one pager page as a date range picker inside a provider that forces left-to-right
 * layout, so the calendar keeps its orientation even under a right-to-left locale.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@OptIn(ExperimentalPagerApi::class, ExperimentalAnimationApi::class)
@Composable
internal fun PagerScope.DatePickerPager(
    index: Int,
    dateRangePickerState: BaseDateRangePickerState,
) = @Composable {
    // The calendar is always laid out left-to-right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // DatePickerPageContent returns a composable lambda rather than drawing anything, so the
        // trailing () is needed to emit the picker here.
        DatePickerPageContent(
            page = index,
            dateRangePickerState = dateRangePickerState
        )()
    }
}
