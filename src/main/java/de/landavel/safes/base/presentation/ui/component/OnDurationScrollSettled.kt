/*
 * Reports the picked duration from each column's first visible item index, but only while no
 * animated scroll or user drag is active.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

fun onDurationScrollSettled(
    onDurationChanged: (duration: Int) -> Unit,
    hourListState: LazyListState,
    minuteListState: LazyListState,
    inProgress: MutableState<Boolean>,
    userMoving: MutableState<Boolean>,
) {
    // Skipping while inProgress is set keeps animated scrolls from reporting positions they pass
    // through.
    if (!inProgress.value && !userMoving.value) {
        onDurationChanged(
            getDuration(
                hour = hourListState.firstVisibleItemIndex,
                minute = minuteListState.firstVisibleItemIndex
            )
        )
    }
}
