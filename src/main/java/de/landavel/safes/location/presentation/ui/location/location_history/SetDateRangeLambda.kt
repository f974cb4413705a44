/*
 * Stores a start and end date string pair into two Compose states, start first, without parsing or
 * checking either value.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.runtime.MutableState

internal class SetDateRangeLambda(
    private val start: MutableState<String>,
    private val end: MutableState<String>
) : (String, String) -> Unit {
    override fun invoke(startDate: String, endDate: String) {
        start.value = startDate
        end.value = endDate
    }
}
