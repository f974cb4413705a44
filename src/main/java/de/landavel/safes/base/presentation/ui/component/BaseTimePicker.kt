/*
 * Shows a wheel-style time picker made of three snapping columns for hour, minute and period,
 * seeded from an optional time string and reporting picks through a callback. The public entry
 * converts the incoming string to a (hour, minute, flag) triple; the implementation scrolls the
 * columns to it and reports the time whenever scrolling starts or stops. Both steps share the
 * `settled` flag and the combined drag state. Each row's tilt and fade comes from its Snapper snap
 * distance, measured in sixths of the viewport height. `getTime` builds an "HH:mm:00" string from
 * hour, minute and period values.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.presentation.util.TimeUtils
import kotlin.math.abs

/**
 * Each column and the outer box are forced to this height, so the viewport the animation helpers
 * divide by six is normally 144dp tall.
 */
private val Height = 144.dp
private val TimeSpacing = 18.dp

@Composable
fun BaseTimePicker(
  modifier: Modifier = Modifier,
  current: String? = null,
  onTimeChanged: (String) -> Unit,
) {
  // Keyed on `current`, so the conversion runs again only when the caller passes a different
  // string.
  val time12h = remember(current) {
    TimeUtils.convert24hTo12h(current)
  }

  BaseTimePickerImpl(modifier, time12h, onTimeChanged)
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun BaseTimePickerImpl(
  modifier: Modifier,
  time12h: Triple<Int, Int, Boolean>,
  onTimeChanged: (String) -> Unit,
) {
  AppColor { appColors ->
    val hours = remember { getHour() }
    val minutes = remember { getMinuets() }
    // The -1 entries pad the ends like the blank strings; `getTime` treats 1 as PM and any other
    // value as AM.
    val period = remember { listOf(-1, 0, 1, -1) }

    val hourState = rememberLazyListState()
    val minuteState = rememberLazyListState()
    val periodState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val settled = remember { mutableStateOf(true) } // Used to track if the state is settled
    val hourPickerDragged = hourState.interactionSource.collectIsDraggedAsState()
    val minutePickerDragged = minuteState.interactionSource.collectIsDraggedAsState()
    val periodPickerDragged = periodState.interactionSource.collectIsDraggedAsState()
    // Keyed on the three drag flags, so a new state object holding their OR is made each time any
    // of them changes.
    val anyDragged = remember(periodPickerDragged.value, hourPickerDragged.value, minutePickerDragged.value) {
      mutableStateOf(
        hourPickerDragged.value || minutePickerDragged.value || periodPickerDragged.value
      )
    }

    val hourLayoutInfo = rememberLazyListSnapperLayoutInfo(hourState)
    val minuteLayoutInfo = rememberLazyListSnapperLayoutInfo(minuteState)
    val periodLayoutInfo = rememberLazyListSnapperLayoutInfo(periodState)
    // Runs again only when the converted triple changes, not on every recomposition.
    LaunchedEffect(time12h) {
      coroutineScope.launchScrollToTime(
        settled,
        time12h,
        hourState,
        minuteState,
        periodState
      )
    }
    // The keys flip whenever a column starts or stops scrolling, which restarts this effect and
    // cancels any run still in progress.
    LaunchedEffect(
      !hourState.isScrollInProgress,
      !minuteState.isScrollInProgress,
      !periodState.isScrollInProgress
    ) {
      notifyTimeChanged(
        onTimeChanged,
        hourState,
        minuteState,
        periodState,
        settled,
        anyDragged
      )
    }
    Box(
      modifier = modifier
        .requiredHeight(Height),
      contentAlignment = Alignment.Center
    ) {
      Row(
        modifier = Modifier.requiredHeight(Height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        LazyColumn(
          modifier = Modifier.requiredHeight(Height),
          state = hourState,
          flingBehavior = rememberSnapFlingBehavior(lazyListState = hourState)
        ) {
          // `hourColumnContent` and `AmPmItems` return content that is applied to this list scope,
          // while `minuteItems` adds its rows directly.
          hourColumnContent(hours, hourState, hourLayoutInfo, appColors)(this)
        }
        Spacer(Modifier.width(TimeSpacing))
        LazyColumn(
          modifier = Modifier.requiredHeight(Height),
          state = minuteState,
          flingBehavior = rememberSnapFlingBehavior(lazyListState = minuteState)
        ) {
          minuteItems(minutes, minuteState, minuteLayoutInfo, appColors)
        }
        Spacer(Modifier.width(TimeSpacing))
        LazyColumn(
          modifier = Modifier.requiredHeight(Height),
          state = periodState,
          flingBehavior = rememberSnapFlingBehavior(lazyListState = periodState)
        ) {
          AmPmItems(period, periodState, periodLayoutInfo, appColors)(this)
        }
      }
    }
  }
}

@Composable
internal fun TimeText(modifier: Modifier, text: String, color: Color) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = Type.bold.body1
    )
}

private fun getHour(): List<String> {
    val hours = ArrayList<String>()
    hours.add("")
    for (i in 1..12) {
        hours.add(formatNumber(i))
    }
    hours.add("")
    return hours
}

private fun getMinuets(): List<String> {
    val minutes = ArrayList<String>()
    minutes.add("")
    for (i in 0..59) {
        minutes.add(formatNumber(i))
    }
    minutes.add("")
    return minutes
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun calculateAnimatedRotationX(
  state: LazyListState,
  snapperLayoutInfo: SnapperLayoutInfo,
  index: Int
): Float {
  val distance = snapperLayoutInfo.distanceToIndexSnap(index)
  val maxDegrees = 20.0f
  val minDegrees = 0.0f
  val layoutInfo by remember { derivedStateOf { state.layoutInfo } }
  // The snap distance is measured in sixths of the viewport and scaled by -20. With a 288px
  // viewport (48px unit), a distance of 48 gives -20 degrees and -24 gives 10 degrees.
  val item = (distance / (layoutInfo.viewportSize.height.toFloat() / 6)) * -maxDegrees

  // A zero-height viewport with zero distance divides 0 by 0, and the NaN becomes 0 degrees.
  return if (item.isNaN()) {
    minDegrees
  } else {
    item
  }
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun calculateAnimatedAlpha(
  state: LazyListState,
  snapperLayoutInfo: SnapperLayoutInfo,
  index: Int
): Float {
  val distance = abs(snapperLayoutInfo.distanceToIndexSnap(index))
  val maxAlpha = 1.2f
  val minAlpha = 0.2f

  val layoutInfo by remember { derivedStateOf { state.layoutInfo } }
  // Alpha falls from 1.2 by one per unit of distance. With a 48px unit, a distance of 12 gives
  // 0.95.
  val item = (distance / (layoutInfo.viewportSize.height.toFloat() / 6)).let { (maxAlpha - it) }

  // Rows farther than one unit from their snap point get the fixed minimum alpha of 0.2. With a
  // zero-height viewport only distance 0 passes, and its NaN becomes 1.
  return if (distance in 0..(layoutInfo.viewportSize.height.toFloat() / 6).toInt()) {
    if (item.isNaN()) 1F else item
  } else {
    minAlpha
  }
}

private fun formatNumber(i: Int): String {
  // Single digits get a leading zero, so 7 becomes "07" and 12 stays "12".
  return if (i < 10) "0$i" else "$i"
}

fun getTime(hour: Int, minuet: Int, pm: Int): String {
  // The hour value is offset by one. With pm 1 it gets another 12, so hour 0 maps to 13.
  val formattedHour = when (pm) {
    1 -> hour + 13
    else -> hour + 1
  }.let {
    // The twelve o'clock cases are remapped. Hour 11 as AM gives 12, then "00"; as PM it gives 24,
    // then "12".
    when (it) {
      12 -> 0
      24 -> 12
      else -> it
    }
  }.let { h ->
    formatNumber(h)
  }

  // The minute is formatted unchanged and seconds are always "00".
  return "$formattedHour:${formatNumber(minuet)}:00"
}
