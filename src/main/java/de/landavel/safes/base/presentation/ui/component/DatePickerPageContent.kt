/*
 * Returns a composable that shows the date range picker for one pager page, with the page index
 * choosing which end of the range it edits.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun DatePickerPageContent(
    page: Int,
    dateRangePickerState: BaseDateRangePickerState,
) = @Composable {
    BaseDateRangePicker(
        selectType = when (page) {
            // Page 0 edits the start date, and every other index, including 1, edits the end date.
            0 -> DatePickerSelectType.Start
            else -> DatePickerSelectType.End
        },
        state = dateRangePickerState
    )
}
