package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchScrollToTime(
	isSetInProgress: MutableState<Boolean>,
	current: Triple<Int, Int, Boolean>,
	hourListState: LazyListState,
	minuteListState: LazyListState,
	amPmListState: LazyListState
)
{
	// Set before launching so notifyTimeChanged reports nothing while these animated scrolls move
	// the lists.
	isSetInProgress.value = true

	launch {
		if (current.first != 0)
		{
			// The hour list is only scrolled for a non-zero hour, to the item one index below it.
			hourListState.animateScrollToItem((current.first - 1).coerceAtLeast(0))
		}

		minuteListState.animateScrollToItem(current.second)
		amPmListState.animateScrollToItem(if (current.third) 1 else 0)

		// Keeps the flag set briefly after the last scroll; the completion handler clears it even
		// if the job is cancelled.
		delay(100)
	}.invokeOnCompletion { isSetInProgress.value = false }
}
