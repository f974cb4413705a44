/*
 * Holds a start/end pair of Longs in Compose state, so composables reading range recompose
 * whenever setRange replaces the pair.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.mutableStateOf

class BaseTimeIntervalPickerState {
    /**
     * Both bounds start at -1, and calling setRange with no arguments resets them to it.
     */
    private val rangeState = mutableStateOf(-1L to -1L)

    val range get() = rangeState.value

    fun setRange(start: Long = -1L, end: Long = -1L) {
        setRange(start to end)
    }

    private fun setRange(pair: Pair<Long, Long>) {
        rangeState.value = pair
    }
}
