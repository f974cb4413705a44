/*
 * Shows a two-column wheel picker for hours and minutes and reports the picked duration in
 * seconds. The public composable splits the incoming seconds into hour and minute through
 * TimeUtils and passes them to the private implementation. That implementation scrolls each
 * snapping LazyColumn so its first visible item index equals the value. Dragging either list sets
 * a flag. Once both lists stop scrolling while the flag is set, the first visible indices are
 * turned back into seconds by getDuration, passed to onDurationChanged, and the flag is cleared.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.presentation.util.TimeUtils

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo


import kotlinx.coroutines.launch

/**
 * Sets the height of the outer box, the row and both lists; the label boxes repeat 144dp as a
 * literal, so changing this value alone leaves them at the old height.
 */
private val Height = 144.dp
private val TimeSpacing = 28.dp

@Composable
fun BaseDurationPicker(
    modifier: Modifier = Modifier,
    duration: Int,
    onDurationChanged: (newDuration: Int) -> Unit
) {
    // Keyed on duration, so the conversion runs again only when the caller passes a new value, and
    // the resulting pair is destructured into hour and minute.
    val (hour, minute) = remember(duration) {
        TimeUtils.convertSecondToDuration(duration)
    }

    BaseDurationPickerImpl(
        modifier = modifier,
        hour = hour,
        minute = minute,
        onDurationChanged = onDurationChanged
    )
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalSnapperApi::class)
@Composable
private fun BaseDurationPickerImpl(
    modifier: Modifier,
    hour: Int,
    minute: Int,
    onDurationChanged: (newDuration: Int) -> Unit
) {
    AppColor { appColors ->
        val hourSource = remember { getHour() }
        // Built once and kept for the life of the composable: a blank, "00" to "59" and a blank,
        // 62 entries; the hour source is built the same way with 26.
        val minuteSource = remember { getMinuets() }
        val lazyListStateHour = rememberLazyListState()
        val lazyListStateMinute = rememberLazyListState()
        // True only while a finger drags the list, not during the fling that may follow nor during
        // scrollToItem, which is what keeps programmatic scrolls from counting as user input.
        val isHourListDragged by lazyListStateHour.interactionSource.collectIsDraggedAsState()
        val isMinuteListDragged by lazyListStateMinute.interactionSource.collectIsDraggedAsState()
        // Set once either list is dragged and kept until the settle effect below resets it.
        val isManualScrolled = remember { mutableStateOf(false) }
        // Restarts whenever either drag state flips but only ever sets the flag, so a drag that
        // ends in a fling still counts until the settle effect sees both lists stop.
        LaunchedEffect(isHourListDragged, isMinuteListDragged) {
            if (isHourListDragged || isMinuteListDragged) {
                isManualScrolled.value = true
            }
        }
        val hourSnappingLayoutInfoProvider = rememberLazyListSnapperLayoutInfo(lazyListState = lazyListStateHour)
        val minuteSnappingLayoutInfoProvider = rememberLazyListSnapperLayoutInfo(lazyListState = lazyListStateMinute)

        val scope = rememberCoroutineScope()
        val refreshed = remember { mutableStateOf(true) }

        // Scroll both lists to the given duration unless the user is scrolling them
        LaunchedEffect(hour, minute) {
            // Launched in the composable's own scope rather than the effect's, so a scroll already
            // started is not cancelled when hour or minute change again.
            scope.launch {
                with(lazyListStateHour) {
                    // Skipped while the list is moving so an incoming value does not fight a drag
                    // or fling; for hour 5, index 5 ("04") becomes the first visible row and "05"
                    // sits in the row below it.
                    if (isScrollInProgress.not() && refreshed.value) {
                        scrollToItem(hour, 0)
                    }
                }
            }
            scope.launch {
                with(lazyListStateMinute) {
                    if (isScrollInProgress.not() && refreshed.value) {
                        scrollToItem(minute, 0)
                    }
                }
            }
        }
        // Report the selected duration once a manual scroll has settled
        LaunchedEffect(key1 = !lazyListStateHour.isScrollInProgress, key2 = !lazyListStateMinute.isScrollInProgress, block = {
            val selectedHour = lazyListStateHour.firstVisibleItemIndex
            val selectedMinute = lazyListStateMinute.firstVisibleItemIndex
            val canManuallyScrolling = !lazyListStateHour.isScrollInProgress && !lazyListStateMinute.isScrollInProgress
            val seconds = getDuration(selectedHour, selectedMinute)
            if (canManuallyScrolling && isManualScrolled.value) {
                // Reached only when both lists are idle after a drag; e.g. the hour list resting
                // at first index 2 and the minute list at 30 gives 9000 seconds. Clearing the flag
                // means the caller's echoed duration, which scrolls the lists again, does not
                // report a second time.
                onDurationChanged(seconds)
                refreshed.value = true
                isManualScrolled.value = false
            }
        })

        Box(modifier = modifier
            .requiredHeight(Height), contentAlignment = Alignment.Center) {
            Row(modifier = Modifier.requiredHeight(Height), verticalAlignment = Alignment.CenterVertically) {

                // The snap fling makes a fling come to rest aligned on an item, so the
                // firstVisibleItemIndex read after settling points at a whole row.
                LazyColumn(modifier = Modifier.requiredHeight(Height), state = lazyListStateHour, flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListStateHour)) {
                    itemsIndexed(items = hourSource) { index, value ->
                        val alpha = calculateAnimatedAlpha(lazyListStateHour, hourSnappingLayoutInfoProvider, index)
                        val rotationX = calculateAnimatedRotationX(lazyListStateHour, hourSnappingLayoutInfoProvider, index)
                        // Blank padding rows are drawn transparent but still take up a row's
                        // height, which is what shifts every value one index down.
                        DurationText(
                            text = value,
                            modifier = Modifier.graphicsLayer {
                                this.alpha = alpha
                                this.rotationX = rotationX
                                // Camera distance is given in pixels, so multiplying by density
                                // keeps the perspective of the rotationX tilt the same across
                                // screen densities.
                                cameraDistance = 8 * density
                            },
                            color = if (value.isBlank()) Color.Transparent else appColors.primaryShadow1
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(modifier = Modifier
                    .wrapContentWidth()
                    .requiredHeight(144.dp), contentAlignment = Alignment.Center) {
                    Text(
                        modifier = Modifier.offset(y = (-13).dp),
                        text = "hour",
                        color = appColors.primaryShadow1,
                        style = Type.regular.body1,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.width(TimeSpacing))
                // Mirrors the hour column with its own state and layout info, so the two wheels
                // scroll and settle independently.
                LazyColumn(modifier = Modifier.requiredHeight(Height), state = lazyListStateMinute, flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListStateMinute)) {
                    itemsIndexed(items = minuteSource) { index, value ->
                        val alpha = calculateAnimatedAlpha(lazyListStateMinute, minuteSnappingLayoutInfoProvider, index)
                        val rotationX = calculateAnimatedRotationX(lazyListStateMinute, minuteSnappingLayoutInfoProvider, index)
                        DurationText(
                            text = value,
                            modifier = Modifier.graphicsLayer {
                                this.alpha = alpha
                                this.rotationX = rotationX
                                cameraDistance = 8 * density
                            },
                            color = if (value.isBlank()) Color.Transparent else appColors.primaryShadow1
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(modifier = Modifier
                    .wrapContentWidth()
                    .requiredHeight(144.dp), contentAlignment = Alignment.Center) {
                    Text(
                        modifier = Modifier.offset(y = (-13).dp),
                        text = "min",
                        color = appColors.primaryShadow1,
                        style = Type.regular.body1,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
private fun DurationText(modifier: Modifier, text: String, color: Color) {
    Text(modifier = modifier,
        text = text,
        color = color,
        style = Type.bold.body1,
        textAlign = TextAlign.Center)
}

// Blank entries at both ends let the first and last values reach the centre of the picker
private fun getHour(): List<String> {
    val list = arrayListOf<String>()
    list.add("")
    // Index 1 holds "00", so each hour sits at its value plus one and "23" ends up at index 24,
    // before the closing blank.
    for (hour in 0..23) {
        list.add(hour.formatNumber())
    }
    list.add("")
    return list
}

/**
 * Same layout as getHour for 0 to 59: a blank at each end gives 62 entries, and "59" ends up at
 * index 60.
 */
private fun getMinuets(): List<String> {
    val list = arrayListOf<String>()
    list.add("")
    for (min in 0..59) {
        list.add(min.formatNumber())
    }
    list.add("")
    return list
}

private fun Int.formatNumber(): String {
    // Pads values below 10 with a leading zero, e.g. 7 becomes "07" while 12 stays "12".
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}

/**
 * Converts the picked hour and minute to seconds, e.g. hour 1 and minute 30 give 3600 + 1800 =
 * 5400.
 */
internal fun getDuration(hour: Int, minute: Int): Int {
    return hour * 3600 + minute * 60
}
