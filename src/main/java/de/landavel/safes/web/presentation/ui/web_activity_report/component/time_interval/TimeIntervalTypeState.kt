/*
 * Holds the selected interval type as Compose state, starting at Hour, so composables reading it
 * recompose when it changes.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType

class TimeIntervalTypeState {
    var type: TimeIntervalType by mutableStateOf(TimeIntervalType.Hour)
        private set

    /**
     * Sole writer of the type, callable only within this module.
     */
    internal fun setIntervalType(timeIntervalType: TimeIntervalType) {
        type = timeIntervalType
    }
}
