/*
 * Returns a click handler that calls onNextDay unless isLast was true when the handler was built.
 */
package de.landavel.safes.base.presentation.ui.component

private fun DayPickerNextAction(
    isLast: Boolean,
    onNextDay: () -> Unit
) = {
    if (!isLast)
        onNextDay()
}
