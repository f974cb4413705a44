/*
 * Animates the hour column and then the minute column to the given indices in a coroutine, with
 * inProgress set for the whole run so settle handling ignores these scrolls.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun startDurationScroll(
    scope: CoroutineScope,
    inProgress: MutableState<Boolean>,
    hourListState: LazyListState,
    hour: Int,
    minuteListState: LazyListState,
    minute: Int,
) {
    inProgress.value = true
    scope.launch {
        hourListState.animateScrollToItem(hour, 0)
        minuteListState.animateScrollToItem(minute, 0)
        delay(500)
        inProgress.value = false
    }.invokeOnCompletion {
        inProgress.value = false
    }
}
