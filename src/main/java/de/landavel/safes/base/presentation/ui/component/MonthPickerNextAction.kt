/*
 * Returns a click handler that calls onNextMonth unless isLast was true when the handler was
 * built.
 */
package de.landavel.safes.base.presentation.ui.component

private fun MonthPickerNextAction(
    isLast: Boolean,
    onNextMonth: () -> Unit,
) = { ->
    if (!isLast) {
        onNextMonth()
    }
}
