/*
 * Renders a time bar chart in Compose. A Canvas draws eight grid lines, one bar per slot of the
 * chart type, a bottom baseline and a dashed average line, and Text composables laid over it in
 * the same BoxWithConstraints place the x-axis, y-axis and average labels. Input pairs of an
 * eight-character key and a number pass through isDataValid and prepareDate, which divides the
 * numbers by 3600 into hours, one entry per slot. getAverage and getChartMaxTime derive the
 * dashed-line level and the y-axis scale from that list. The Canvas and the labels share one
 * vertical mapping, value * (BarChartHeight - BarChartTopPadding) / scale measured up from the
 * bottom, so a change on one side must be made on the other too.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.presentation.util.DateUtil
import java.util.Calendar

/**
 * Number of horizontal grid lines, spaced evenly from the bottom up to BarChartTopPadding.
 */
private const val BarChartLineCount = 8
private const val BarChartYAxisLabelCount = 4
/**
 * Index 0 is Monday; getWeekDays rotates this list, and the Week branch of prepareDate uses the
 * same 0-based weekday indexes.
 */
private val WeekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
/**
 * Gap left above the tallest possible bar, so a bar at the scale maximum stops this far below the
 * top of the Canvas.
 */
private val BarChartTopPadding = 12.dp
private val BarChartHeight = 220.dp
private val BarCornerRadius = 4.dp
private val BarWidth = 4.dp
private val WeekBarWidth = 22.dp
private val BarHorizontalPadding = 24.dp
private val yAxisLabelPadding = 0.dp
private val yAxisLabelVerticalPadding = 4.dp
private val AverageLabelVerticalPadding = 6.dp
private val AverageLabelHorizontalPadding = 16.dp
private val BaseLineHorizontalPadding = 24.dp
private val LineHeight = 1.5.dp

private val Info = Color(0xFF20AFFF)

/**
 * Reads the current weekday from DateUtil on every composition and passes it on as the end of the
 * week range.
 */
@Composable
fun BaseTimeBarChart(
    modifier: Modifier = Modifier,
    data: List<Pair<String, Float>>,
    type: BaseBarChartDataType,
    averageTextId: Int = R.string.average,
    barColor: Color = Info
) {
    val currentDateTime = DateUtil.getCurrentDayOfWeek()
    BaseBarChartImpl(
        modifier = modifier,
        data = data,
        type = type,
        endDayOfWeek = currentDateTime,
        averageTextId = averageTextId,
        barColor = barColor
    )
}

@Composable
private fun BaseBarChartImpl(
    modifier: Modifier,
    data: List<Pair<String, Float>>,
    type: BaseBarChartDataType,
    endDayOfWeek: Pair<String, Int>,
    averageTextId: Int,
    barColor: Color
) {
    // The validity check, the prepared data and the derived values are remembered, so they are
    // only recomputed when the inputs in their keys change.
    val isValid = remember(data, endDayOfWeek, type) {
        mutableStateOf(isDataValid(data, endDayOfWeek))
    }
    val preparedData = remember(data, type, isValid.value, endDayOfWeek) {
        prepareDate(data, endDayOfWeek, type, isValid.value)
    }
    val dataAverage = remember(data, type, preparedData) {
        mutableStateOf(getAverage(preparedData))
    }
    val dataChartMax = remember(data, type, preparedData) {
        mutableStateOf(getChartMaxTime(preparedData))
    }
    // Depends only on the type and the weekday index, not on the data.
    val dataChartIntervalLabel = remember(type, endDayOfWeek) {
        mutableStateOf(getChartIntervalLabel(type, endDayOfWeek.second))
    }

    AppColor { appColor ->
        BoxWithConstraints(modifier = modifier) {
            Canvas(modifier = Modifier
                .fillMaxWidth()
                .height(BarChartHeight)) {
                // These sizes are in pixels and are recomputed for each draw from the measured
                // Canvas size.
                val horizontalPadding = BarHorizontalPadding.toPx()
                // Width of one slot; bar i starts at 18dp + horizontalPadding + i * barPadding.
                val barPadding = (size.width - (2 * horizontalPadding)) / type.barCount
                // Drawable height for bars; a value equal to the scale maximum reaches
                // BarChartTopPadding from the top.
                val barHeight = size.height - BarChartTopPadding.toPx()
                val baseLinePadding = (BaseLineHorizontalPadding + 6.dp).toPx()

                val baseLinePaint = LineHeight.toPx()
                // Line i is at (i + 1) / 8 of barHeight above the bottom, so the eighth line marks
                // the scale maximum.
                repeat(BarChartLineCount) {
                    drawLine(
                        color = appColor.primaryShadow6,
                        start = Offset(baseLinePadding, size.height - (it + 1) * barHeight / 8),
                        end = Offset(size.width - baseLinePadding, size.height - (it + 1) * barHeight / 8),
                        strokeWidth = baseLinePaint,
                    )
                }

                repeat(type.barCount) {
                    // The divisor comes from getChartMaxTime, which only returns 1, 4, 8, 16 or
                    // 24. For example, 2 hours on a scale of 8 fills a quarter of barHeight.
                    val currentBarHeight = preparedData[it] * barHeight / dataChartMax.value
                    val barWidth = if (type == BaseBarChartDataType.Week) {
                        WeekBarWidth.toPx()
                    } else {
                        BarWidth.toPx()
                    }
                    val rect = Rect(
                        offset = Offset(
                            18.dp.toPx() + (horizontalPadding + it * barPadding),
                            size.height - currentBarHeight
                        ),
                        size = Size(barWidth, currentBarHeight)
                    )

                    // Week bars are wider and get two rounded top corners; other types get a thin
                    // bar with a single rounded cap.
                    val barPath = if (type == BaseBarChartDataType.Week) {
                        rect.getWeekBarPath(BarCornerRadius.toPx())
                    } else {
                        rect.getBarPath(BarCornerRadius.toPx())
                    }

                    // Slots of zero height are skipped, which hides empty days and the odd Hour
                    // slots that prepareDate leaves at zero.
                    if (currentBarHeight > 0f) {
                        drawPath(path = barPath, color = barColor)
                    }
                }

                drawLine(
                    color = appColor.primaryShadow5,
                    start = Offset(baseLinePadding, size.height),
                    end = Offset(size.width - baseLinePadding, size.height),
                    strokeWidth = baseLinePaint,
                )

                // Uses the same mapping as the bars, so the dashed line lines up with a bar of
                // average height.
                val averageLineHeight = size.height - (barHeight * dataAverage.value / dataChartMax.value)
                drawLine(
                    color = Color(0xFF25D366),
                    start = Offset(baseLinePadding, averageLineHeight),
                    end = Offset(size.width - baseLinePadding, averageLineHeight),
                    strokeWidth = baseLinePaint,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(10f, 10f),
                        phase = 20f
                    )
                )
            }
            // With the 20dp start padding and 100dp width, each label's 80dp text area is centred
            // about 54dp plus i slots from the left, which is within 1dp of a Week bar's centre at
            // 42dp + 11dp.
            repeat(type.barCount) {
                val currentData = dataChartIntervalLabel.value[it]
                Text(
                    modifier = Modifier
                        .width(100.dp)
                        .padding(start = 20.dp, top = 12.dp)
                        .offset(
                            x = BarHorizontalPadding - 30.dp + ((maxWidth - BarHorizontalPadding * 2f) / type.barCount) * it,
                            y = BarChartHeight
                        ),
                    text = currentData,
                    color = appColor.primaryShadow2,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp,
                    style = Type.bold.body2
                )
            }
            // The offset puts the label's top edge 8dp above the dashed average line: 4dp plus the
            // line height, minus BarChartTopPadding.
            Text(
                modifier = Modifier
                    .padding(
                        end = AverageLabelHorizontalPadding,
                        bottom = AverageLabelVerticalPadding
                    )
                    .align(Alignment.TopStart)
                    .offset(
                        y = 4.dp + (BarChartHeight - BarChartTopPadding) - (
                            (
                                BarChartHeight - BarChartTopPadding
                                ) * dataAverage.value / dataChartMax.value
                            )
                    )
                    .padding(start = yAxisLabelPadding),
                text = stringResource(id = averageTextId),
                color = Color(0xFF25D366),
                fontSize = 9.sp,
                style = Type.regular.caption
            )
            // Label i shows scale * (i + 1) / 4 and sits over the grid line for that value. For
            // example, a scale of 8 gives 2h, 4h, 6h and 8h from the bottom up.
            repeat(BarChartYAxisLabelCount) {
                Text(
                    modifier = Modifier
                        .offset(
                            y =
                            (
                                (BarChartHeight - BarChartTopPadding) * (BarChartYAxisLabelCount - 1 - it)
                                ) / BarChartYAxisLabelCount
                        )
                        .padding(start = yAxisLabelPadding, top = yAxisLabelVerticalPadding),
                    text = getTimeLabel(dataChartMax.value * (it + 1) / BarChartYAxisLabelCount),
                    color = appColor.primaryShadow2,
                    style = Type.bold.overline
                )
            }
        }
    }
}

/**
 * Zero entries are left out, so days with no time do not pull the average down. For example, [0,
 * 2, 4] gives 3. An all-zero list averages to NaN and returns 0.
 */
fun getAverage(data: List<Float>): Float {
    val filterData = data.filter { it != 0f }
    val average = filterData.average()
    return if (!average.isNaN()) average.toFloat() else 0f
}

/**
 * Valid only if every data key and the end-day key are exactly eight characters long; otherwise
 * prepareDate returns all zeros.
 */
private fun isDataValid(
    data: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>
): Boolean {
    val invalidData = data.firstOrNull {
        it.first.length != 8
    }
    return invalidData == null &&
        endDayOfWeek.first.length == 8
}

/**
 * Values under one hour are shown in minutes, and others are truncated to whole hours: 0.25 gives
 * "15m" and 1.5 gives "1h".
 */
private fun getTimeLabel(label: Float): String {
    return if (label < 1) {
        "${(label * 60).toInt()}m"
    } else {
        "${label.toInt()}h"
    }
}

/**
 * Always returns type.barCount entries, starting at zero, so the drawing loop can index every slot
 * even when the input is rejected.
 */
private fun prepareDate(
    values: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>,
    type: BaseBarChartDataType,
    isDataValid: Boolean
): List<Float> {
    val data = mutableListOf<Float>()

    repeat(type.barCount) {
        data.add(0f)
    }
    if (!isDataValid) return data

    if (type == BaseBarChartDataType.Hour) {
        // The Hour type needs exactly one value per slot; any other count leaves the chart empty.
        if (values.size != BaseBarChartDataType.Hour.barCount) return data
        val valuesData = values.map { it.second }
        // Each even index holds the sum of itself and the following value, in hours
        valuesData.forEachIndexed { index, value ->
            if (index % 2 == 0) {
                // Odd slots stay zero, so one bar is drawn per pair. For example, 1800 and 1800 at
                // indexes 0 and 1 give 1.0 at index 0.
                data[index] = (valuesData[index] + valuesData[index + 1]) / 3600f
            }
        }
    } else if (type == BaseBarChartDataType.Week) {
        if (values.size > BaseBarChartDataType.Week.barCount) return data
        // Shifts weekdays so that the end day lands in slot 6. For example, an end day of 2 gives
        // a shift of 4, day 2 goes to slot 6 and day 3 to slot 0.
        val seventhDayIndex = 6 - endDayOfWeek.second
        val normalizeDayIndex = { dayIndex: Int ->
            (dayIndex + seventhDayIndex) % 7
        }
        values.forEach { item ->
            val dayOfWeek = DateUtil.getDayOfWeek(item.first)
            // A later entry for the same weekday overwrites an earlier one.
            data[normalizeDayIndex(dayOfWeek)] = item.second / 3600f
        }
    } else if (type == BaseBarChartDataType.Month) {
        if (values.size > BaseBarChartDataType.Month.barCount) return data
        values.forEach { item ->
            val dayOfMonth = item.first.substring(6..7)
            // Characters 6 and 7 of the key are parsed as the day number and used directly as the
            // slot index; a later entry for the same day overwrites an earlier one.
            data[dayOfMonth.toInt()] = item.second / 3600f
        }
    }
    return data
}

/**
 * Traces the bar clockwise from the bottom-left corner and closes it with a half-oval cap whose
 * box spans the full bar width and the top barCornerRadius of its height.
 */
private fun Rect.getBarPath(barCornerRadius: Float): Path {
    val barPath = Path()
    barPath.moveTo(left, bottom)
    barPath.lineTo(right, bottom)
    barPath.lineTo(right, top + barCornerRadius)
    // A sweep of -180 degrees from 0 runs counter-clockwise on screen, over the top from the right
    // edge to the left edge, with the highest point at top.
    barPath.arcTo(
        rect = Rect(left, top, right, top + barCornerRadius), startAngleDegrees = 0f,
        sweepAngleDegrees = -180f,
        forceMoveTo = false
    )
    barPath.lineTo(left, bottom)
    barPath.close()
    return barPath
}

/**
 * Same outline as getBarPath, but with two separate quarter arcs, so the flat top is kept and only
 * the two top corners are rounded.
 */
private fun Rect.getWeekBarPath(barCornerRadius: Float): Path {
    val barPath = Path()
    barPath.moveTo(left, bottom)
    barPath.lineTo(right, bottom)
    barPath.lineTo(right, top + barCornerRadius)
    barPath.arcTo(
        rect = Rect(right - barCornerRadius, top, right, top + barCornerRadius),
        startAngleDegrees = 0f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )
    barPath.lineTo(left + barCornerRadius, top)
    // Continues from the straight top edge and turns down into the left side at half the corner
    // box's height.
    barPath.arcTo(
        rect = Rect(left, top, left + barCornerRadius, top + barCornerRadius),
        startAngleDegrees = -90f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )
    barPath.lineTo(left, bottom)
    barPath.close()
    return barPath
}

// Rounds the largest value up to the next chart scale step (in hours)
private fun getChartMaxTime(data: List<Float>): Float {
    // Folding over the list finds its largest value; the fold needs at least one entry.
    val max = data.drop(1)
        .fold(data.first()) { acc, next -> maxOf(acc, next) }
    // The ranges are inclusive and checked in order, so a boundary value takes the smaller scale:
    // 4.0 gives 4 and 5.5 gives 8. Anything above 16, including values over 24, gives 24.
    if (max in 0f..1f) return 1f
    if (max in 1f..4f) return 4f
    if (max in 4f..8f) return 8f
    if (max in 8f..16f) return 16f
    return 24f
}

private fun getChartIntervalLabel(
    type: BaseBarChartDataType,
    startDayOfWeek: Int
): List<String> {
    val results = mutableListOf<String>()
    when (type) {
        // Each slot is labelled with its even hour: 2, 4, 6 and so on.
        BaseBarChartDataType.Hour -> repeat(type.barCount) { index ->
            results.add(((index + 1) * 2).toString())
        }
        BaseBarChartDataType.Week -> {
            return getWeekDays(startDayOfWeek)
        }
        // Only every fourth slot is labelled, with its index, which prepareDate uses as the day
        // number; the other slots get empty strings.
        BaseBarChartDataType.Month -> repeat(type.barCount) { index ->
            if (index % 4 == 0) {
                results.add((index).toString())
            } else {
                results.add("")
            }
        }
    }
    return results
}

/**
 * Called with the end day's index. Label i is WeekDays[(i + start + 1) % 7], so the last label
 * names the end day. For example, 2 gives Thu, Fri, Sat, Sun, Mon, Tue, Wed.
 */
private fun getWeekDays(startDayOfWeek: Int): List<String> {
    val weekdays = mutableListOf<String>()
    repeat(Calendar.DAY_OF_WEEK) {
        // Calendar.DAY_OF_WEEK is the field constant 7 and serves here as the number of days in a
        // week.
        weekdays.add(WeekDays[(it + startDayOfWeek + 1) % Calendar.DAY_OF_WEEK])
    }

    return weekdays
}
