/*
 * Callback that asks TimeIntervalDateUtil for the previous week's interval and writes it into the
 * shared week state, so composables reading that state recompose.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.MutableState
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.base.presentation.util.TimeIntervalDateUtil

internal class PreviousWeekAction(
    private val dateUtil: TimeIntervalDateUtil,
    private val weekState: MutableState<TimeInterval>
) : () -> Unit {
    override fun invoke() {
        weekState.value = dateUtil.decreaseWeek()
    }
}
