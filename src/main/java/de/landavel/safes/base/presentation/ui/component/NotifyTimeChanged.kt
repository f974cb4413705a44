/*
 * Reports the time shown by the hour, minute and AM/PM lists to onTimeChanged, as built by getTime
 * from each list's first visible index.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal fun notifyTimeChanged(
	onTimeChanged: (String) -> Unit,
	hourListState: LazyListState,
	minuteListState: LazyListState,
	amPmListState: LazyListState,
	isSetInProgress: MutableState<Boolean>,
	isUserMoving: MutableState<Boolean>
)
{
	// Nothing is reported while either flag is set; launchScrollToTime, for example, holds
	// isSetInProgress true until its scrolls finish.
	if (!isSetInProgress.value && !isUserMoving.value)
	{
		onTimeChanged(
			getTime(
				// The hour index is capped at 11.
				hourListState.firstVisibleItemIndex.coerceAtMost(11),
				minuteListState.firstVisibleItemIndex,
				amPmListState.firstVisibleItemIndex
			)
		)
	}
}
