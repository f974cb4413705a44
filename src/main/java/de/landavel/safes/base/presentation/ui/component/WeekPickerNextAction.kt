/*
 * Returns a click handler that calls onNextWeek unless isLast was true when the handler was built.
 */
package de.landavel.safes.base.presentation.ui.component

private fun WeekPickerNextAction(
    isLast: Boolean,
    onNextWeek: () -> Unit,
) = { ->
    if (!isLast) {
        onNextWeek()
    }
}
