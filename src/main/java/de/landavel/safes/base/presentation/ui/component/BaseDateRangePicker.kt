/*
 * Draws a month calendar for picking one end of a date range: a month header with arrows, a
 * Monday-first weekday row and a seven-column grid of day cells. The month data comes from
 * state.util.getMonthDays() and is recomputed when the state's month, start or end changes. Taps
 * on the arrows and on days go back to state.util, and selectType decides whether a tapped day is
 * sent to selectStart or selectEnd. Each cell gets flags for selected, in range, today and start
 * or end, which Day turns into a range band, a filled square and an outline.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun BaseDateRangePicker(
    modifier: Modifier = Modifier,
    options: BaseDatePickerOptions = BaseDatePickerOptions.Default,
    selectType: DatePickerSelectType,
    state: BaseDateRangePickerState,
) {

    // Keyed on the month and both ends, so paging or picking a day recomputes the day data, while
    // other recompositions reuse the cached value.
    val monthDays by remember(
        key1 = state.util.currentMonth,
        key2 = state.start,
        key3 = state.end
    ) { mutableStateOf(state.util.getMonthDays()) }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MonthSelector(
            month = monthDays.monthName,
            onPreviousClicked = { state.util.previousMonth() },
            onNextClicked = { state.util.nextMonth() }
        )

        DayOfWeek(
            titles = options.titles
        )

        // Seven fixed columns match the seven header titles, and the 24dp padding matches the side
        // padding in DayOfWeek, so each title sits over its column.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(24.dp)
        ) {
            // Placeholders are negative and shown as empty text, and Day ignores taps on an empty
            // label, so they never reach selectStart or selectEnd.
            items(
                getMonthDays(monthDays.monthLength, monthDays.firstDay)
            ) { number ->
                Day(
                    number = if (number < 0) "" else number.toString(),
                    onDaySelect = {
                        when (selectType) {
                            // One tap reaches only one of the two state calls, so a single tap
                            // never sets both ends.
                            DatePickerSelectType.Start -> state.util.selectStart(number)
                            DatePickerSelectType.End -> state.util.selectEnd(number)
                        }
                    },
                    selected = number == monthDays.start || number == monthDays.end,
                    inRange = when {
                        // A month flagged as included marks every day above zero as in range,
                        // whatever start and end are.
                        monthDays.monthIncluded && number > 0 ->
                            true
                        // Otherwise a day is tested against start..end only when neither end is -2
                        // and the pair is not exactly 0 and 36. For example, start 5 and end 12
                        // mark days 5 to 12.
                        monthDays.start != -2 && monthDays.end != -2 && !(monthDays.start == 0 && monthDays.end == 36) ->
                            number in monthDays.start..monthDays.end
                        else -> false
                    },
                    isToday = number == monthDays.today,
                    isStart = when (number) {
                        // When start equals end this branch matches first, so a one-day range is
                        // drawn as a start.
                        monthDays.start -> true
                        monthDays.end -> false
                        else -> null
                    }
                )
            }
        }
    }
}

@Composable
private fun DayOfWeek(titles: BaseDatePickerOptions.Titles) {
    // Seven Text cells of equal weight split the row evenly, and nameOfDay maps their indexes 0 to
    // 6 to Monday through Sunday.
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(7) {
                Text(
                    text = nameOfDay(titles, it),
                    modifier = Modifier.weight(1f),
                    color = appColors.primaryShadow3,
                    textAlign = TextAlign.Center,
                    style = Type.medium.caption
                )
            }
        }
    }
}

/**
 * Column index to title, Monday first. Any index outside 0 to 6 gives an empty title.
 */
private fun nameOfDay(titles: BaseDatePickerOptions.Titles, day: Int) = when (day) {
    0 -> titles.monday
    1 -> titles.tuesday
    2 -> titles.wednesday
    3 -> titles.thursday
    4 -> titles.friday
    5 -> titles.saturday
    6 -> titles.sunday
    else -> ""
}

// Day numbers of the month, padded with -1 placeholders before the first day and after the last.
private fun getMonthDays(monthLength: Int, firstDay: Int): List<Int> {
    val final: MutableList<Int> = mutableListOf()
    // Trailing padding is counted from 36, so the list holds firstDay + 36 items whenever
    // monthLength is at most 36. For example, firstDay 2 and monthLength 30 give 2 placeholders,
    // days 1 to 30 and 6 placeholders, 38 items in all. A monthLength above 36 makes addAfter
    // negative, and the last loop is skipped.
    val addAfter = 36 - monthLength
    for (i in 0 until firstDay) {
        final.add(-1)
    }
    for (i in 1..monthLength) {
        final.add(i)
    }
    for (i in 0 until addAfter) {
        final.add(-1)
    }
    return final
}

/**
 * Draws one grid cell: a range band behind the cell, a 28dp rounded square that is filled when
 * selected and outlined when it is today, and the day label.
 */
@Composable
fun Day(
    number: String,
    onDaySelect: () -> Unit,
    selected: Boolean = false,
    inRange: Boolean = false,
    isToday: Boolean = false,
    isStart: Boolean? = null,
    enabled: Boolean = true,
) {
    AppColor { appColors ->

        val modifier = Modifier
            .padding(vertical = 4.dp)
            .drawBehind {
                // This band is drawn before requiredSize, so it covers the space the parent gives
                // the cell, which can be wider than the 28dp square. This lets the bands of
                // neighbouring days join into one strip.
                if (inRange) {
                    // Start and end days, where isStart is not null, get only half the width, and
                    // days in between get the full width.
                    val width = if (isStart != null) {
                        size.width / 2
                    } else {
                        size.width
                    }

                    // The start day's half sits on the right, toward later days, and the end day's
                    // half stays at the left edge, toward earlier days. Together they make the
                    // band run from the start square to the end square.
                    val positionStart = if (isStart == true) {
                        Offset(width, 0f)
                    } else {
                        Offset.Zero
                    }

                    drawRect(
                        color = appColors.primaryShadow6,
                        topLeft = positionStart,
                        size = Size(width, size.height)
                    )
                }
            }
            .padding(0.dp)
            .requiredSize(28.dp)
            .clip(RoundedCornerShape(4.dp))
            .drawBehind {
                // Both layers are drawn after the clip, so they follow the 4dp rounded shape. A
                // day that is both selected and today gets both the fill and the outline.
                if (selected) {
                    drawRect(
                        color = appColors.primaryShadow5
                    )
                }
                if (isToday) {
                    drawRoundRect(
                        color = appColors.primaryShadow2,
                        cornerRadius = CornerRadius(4.dp.toPx()),
                        style = Stroke(width = 1.5.dp.toPx())
                    )
                }
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (enabled && number.isNotEmpty()) ripple(bounded = false) else null,
                onClick = {
                    if (enabled && number.isNotEmpty()) {
                        // Placeholders have an empty label, so this check keeps them from being
                        // selected. The ripple is dropped under the same condition.
                        onDaySelect()
                    }
                }
            )

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The label dims to primaryShadow5 when disabled. The picker above leaves enabled at
            // its default of true.
            Text(
                text = number,
                color = if (enabled) appColors.primaryShadow2 else appColors.primaryShadow5,
                textAlign = TextAlign.Center,
                style = Type.medium.caption
            )
        }
    }
}

/**
 * Header row with a left arrow, the month name filling the remaining width, and a right arrow. A
 * disabled arrow ignores taps, shows no ripple and is tinted primaryShadow5, but the picker above
 * leaves both arrows enabled.
 */
@Composable
private fun MonthSelector(
    month: String,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
    previousEnabled: Boolean = true,
    nextEnabled: Boolean = true,
) {
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = if (previousEnabled) ripple(bounded = false) else null,
                    onClick = {
                        if (previousEnabled) {
                            onPreviousClicked()
                        }
                    },
                ),
                iconId = R.drawable.ic_arrow_left,
                tint = if (previousEnabled) Color.Unspecified else appColors.primaryShadow5
            )
            Text(
                text = month,
                modifier = Modifier.weight(1f),
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = if (nextEnabled) ripple(bounded = false) else null,
                    onClick = {
                        if (nextEnabled) {
                            onNextClicked()
                        }
                    },
                ),
                iconId = R.drawable.ic_arrow_right,
                tint = if (nextEnabled) Color.Unspecified else appColors.primaryShadow5
            )
        }
    }
}

/**
 * Keeps one BaseDateRangePickerState across recompositions of the caller. A new one is created
 * only when this call leaves composition and enters it again.
 */
@Composable
fun rememberBaseDatePickerState() = remember { BaseDateRangePickerState() }
