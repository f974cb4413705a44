/*
 * Callback that copies the day at the given index into shared Compose state; an index outside days
 * throws IndexOutOfBoundsException.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.MutableState

internal class DaySelectedAction(
    private val days: List<Pair<String, String>>,
    private val selectedDayState: MutableState<Pair<String, String>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedDayState.value = days[index]
    }
}
