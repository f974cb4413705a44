/*
 * Holds a date range's start and end timestamps in Compose state, both -1 until set, so
 * composables reading start or end recompose when either changes. Public setters forward to
 * private ones.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import de.landavel.safes.base.presentation.util.DateRangePickerDateUtil

class BaseDateRangePickerState {
    private var startState: MutableState<Long> = mutableStateOf(-1L)
    val start get() = startState.value
    private fun setStart(date: Long) {
        startState.value = date
    }

    private var endState: MutableState<Long> = mutableStateOf(-1L)
    val end get() = endState.value
    private fun setEnd(date: Long) {
        endState.value = date
    }

    /**
     * Built with this state, which it receives before the constructor has finished.
     */
    val util: DateRangePickerDateUtil = DateRangePickerDateUtil(this)

    fun setStartDate(timestamp: Long) {
        setStart(timestamp)
    }

    fun setEndDate(timestamp: Long) {
        setEnd(timestamp)
    }
}
