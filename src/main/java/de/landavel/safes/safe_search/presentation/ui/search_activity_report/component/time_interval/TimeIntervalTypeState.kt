/*
 * Holds the chosen time interval as Compose state that only code in the same module can change.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import de.landavel.safes.base.presentation.ui.component.TimeIntervalType

class TimeIntervalTypeState {
    /**
     * Starts at Hour; composables that read it recompose when it changes.
     */
    var type: TimeIntervalType by mutableStateOf(TimeIntervalType.Hour)
        private set

    internal fun setIntervalType(timeIntervalType: TimeIntervalType) {
        type = timeIntervalType
    }
}
