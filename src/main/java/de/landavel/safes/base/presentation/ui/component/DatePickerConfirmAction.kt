/*
 * Builds the confirm handler for the date range dialog. It reports the chosen start and end,
 * stores them as the interval picker's range, and only then closes the dialog.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.ExperimentalAnimationApi

@OptIn(ExperimentalAnimationApi::class)
internal fun DatePickerConfirmAction(
    onDateSelectChanged: (Long, Long) -> Unit,
    dateRangePickerState: BaseDateRangePickerState,
    state: BaseTimeIntervalPickerState,
    onDismiss: () -> Unit,
) = { ->
    onDateSelectChanged(dateRangePickerState.start, dateRangePickerState.end)
    state.setRange(
        dateRangePickerState.start,
        dateRangePickerState.end
    )
    onDismiss()
}
