/*
 * Keeps the chosen TimeIntervalType in Compose state, starting at Hour, so readers of type
 * recompose on change; only code in the same module can change it, through setIntervalType.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.mutableStateOf

class BaseTimeIntervalTypeState {
    private val typeState = mutableStateOf<TimeIntervalType>(TimeIntervalType.Hour)

    val type get() = typeState.value

    internal fun setIntervalType(timeIntervalType: TimeIntervalType) {
        setType(timeIntervalType)
    }

    private fun setType(type: TimeIntervalType) {
        this.typeState.value = type
    }
}
