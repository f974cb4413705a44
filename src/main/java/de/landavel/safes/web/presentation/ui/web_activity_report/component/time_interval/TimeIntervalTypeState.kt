package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

import androidx.compose.runtime.mutableStateOf
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType

internal class TimeIntervalTypeState {
    /**
     * Compose state starting at Hour; readers of type recompose whenever setIntervalType changes
     * it.
     */
    var type: TimeIntervalType by mutableStateOf(TimeIntervalType.Hour)
        private set

    internal fun setIntervalType(timeIntervalType: TimeIntervalType) {
        type = timeIntervalType
    }
}
