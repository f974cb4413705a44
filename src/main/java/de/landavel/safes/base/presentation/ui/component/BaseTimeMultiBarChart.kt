/*
 * Draws a weekly stacked-style bar chart in Compose: seven day columns, each holding up to several
 * coloured usage bars given in seconds and shown in hours, over dashed gridlines, with an average
 * line and its label. The public entry point adds today's day of week, then the private
 * implementation validates the input, rotates it so that day falls in the last column, and derives
 * the average and a rounded scale maximum. The Canvas paints the gridlines, bars, baseline and
 * average line. Text composables placed with matching dp offsets add the day names, the average
 * label and two y-axis labels.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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

/**
 * Each bar inside a day is painted with colors at its own position, so every day's appUsages may
 * hold at most colors.size entries; with the four defaults, a fifth entry would index past the
 * list.
 */
@Composable
fun BaseTimeMultiBarChart(
    modifier: Modifier = Modifier,
    data: List<ChartDayUsage>,
    colors: List<Color> = listOf(
        Color(android.graphics.Color.parseColor("#A9BDDD")),
        Color(android.graphics.Color.parseColor("#41C7DF")),
        Color(android.graphics.Color.parseColor("#FEA00A")),
        Color(android.graphics.Color.parseColor("#0B84FE"))
    ),
    @StringRes averageTextId: Int = R.string.average
) {
    BaseTimeMultiBarChartImpl(
        modifier,
        data,
        DateUtil.getCurrentDayOfWeek(),
        colors,
        averageTextId
    )
}

@Composable
private fun BaseTimeMultiBarChartImpl(
    modifier: Modifier = Modifier,
    data: List<ChartDayUsage>,
    endDayOfWeek: Pair<String, Int>,
    colors: List<Color>,
    @StringRes averageTextId: Int
) {
    // The remember blocks below recompute only when data (or endDayOfWeek for validity) changes.
    // Invalid input becomes seven all-zero days instead of failing.
    val isValid by remember(data, endDayOfWeek) { mutableStateOf(isInputValid(data, endDayOfWeek)) }
    val chartData = remember(data, isValid) { prepareValidData(data, endDayOfWeek, isValid) }
    val average = remember(data) { mutableStateOf(getChartAverage(chartData)) }
    val max = remember(data) { mutableStateOf(getChartMax(chartData)) }
    val intervalLabels = remember(data) { mutableStateOf(getChartIntervalNames(endDayOfWeek.second)) }
    AppColor { appColors ->
        BoxWithConstraints(modifier) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(BarChartHeight),
                onDraw = {
                    val lineThickness = LineHeight.toPx()
                    val horizontalPadding = BaseLineHorizontalPadding.toPx()

                    repeat(BarChartLineCount) { i ->
                        val y = size.height - ((size.height - BarChartTopPadding.toPx()) * (i + 1)) / BarChartLineCount
                        drawLine(
                            color = appColors.primaryShadow6,
                            start = Offset(horizontalPadding, y),
                            end = Offset(size.width, y),
                            strokeWidth = lineThickness,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 20f)
                        )
                        // The bars are painted inside the gridline loop, so they are drawn after
                        // and on top of each dashed line.
                        for (day in 0 until WeekBarCount) {
                            // Bars start 38dp from the left edge: the 28dp baseline inset plus
                            // 10dp.
                            val startX = (BaseLineHorizontalPadding + 10.dp).toPx()
                            val barWidth = WeekBarWidth.toPx()
                            chartData[day].forEachIndexed { index, value ->

                                val fixEndHeight = value * (size.height - BarChartTopPadding.toPx()) / max.value

                                // Zero-hour entries draw nothing, so empty placeholder days leave
                                // gaps rather than flat slivers.
                                if(fixEndHeight > 0){
                                    drawPath(
                                        path = getBarPath(
                                            rect = Rect(
                                                offset = Offset(
                                                    x = day * ((size.width - (BaseLineHorizontalPadding / 2).toPx()) / 7) + startX,
                                                    y = size.height - fixEndHeight
                                                ),
                                                size = Size(
                                                    width = barWidth,
                                                    height = fixEndHeight
                                                )
                                            ),
                                            barCornerRadius = BarCornerRadius.toPx()
                                        ),
                                        color = colors[index]
                                    )
                                }
                            }
                        }
                        // Solid baseline along the very bottom of the canvas.
                        drawLine(
                            color = appColors.primaryShadow5,
                            start = Offset(horizontalPadding, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = lineThickness
                        )
                        // The average line uses the same scaling as the bars, so it lines up with
                        // a bar of average height.
                        drawLine(
                            color = Color(android.graphics.Color.parseColor("#25D366")),
                            start = Offset(
                                horizontalPadding,
                                size.height - ((size.height - BarChartTopPadding.toPx()) * average.value) / max.value
                            ),
                            end = Offset(
                                size.width,
                                size.height - ((size.height - BarChartTopPadding.toPx()) * average.value) / max.value
                            ),
                            strokeWidth = lineThickness,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 20f)
                        )
                    }
                }
            )
            for (i in 0 until WeekBarCount) {
                // Same column width as the bar spacing in the Canvas, so each day label lines up
                // under its bars.
                val colMaxWidth = (maxWidth - BaseLineHorizontalPadding / 2) / 7
                Text(
                    text = intervalLabels.value[i],
                    modifier = Modifier
                        .width(100.dp)
                        .padding(top = 12.dp)
                        .offset(colMaxWidth * i - 1.dp, BarChartHeight),
                    color = appColors.primaryShadow2,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp,
                    style = Type.bold.body2
                )
            }
            val textStyle = Type.regular.caption
            val textColor = Color(android.graphics.Color.parseColor("#25D366"))
            // Its y offset follows the average line: 4dp + 108dp - 108dp * average / max, for
            // example 58dp when average is 2 and max is 4.
            Text(
                text = stringResource(averageTextId),
                modifier = Modifier
                    .padding(
                        end = AverageLabelHorizontalPadding,
                        bottom = 6.dp
                    )
                    .align(Alignment.TopStart)
                    .offset(
                        y =
                        4.dp + (BarChartHeight - BarChartTopPadding) -
                                ((BarChartHeight - BarChartTopPadding) * average.value) / max.value
                    ),
                color = textColor,
                fontSize = 9.sp,
                style = textStyle
            )
            repeat(BarChartYAxisLabelCount) { i ->
                val label = if (chartData.any { line -> line.any { it != 0f } }) {
                    getTimeLabel(max.value * i)
                } else {
                    listOf("0", "3h")[i]
                }
                // i = 0 is offset 108dp, down at the baseline; i = 1 is offset 0, at the top
                // gridline.
                Text(
                    text = label,
                    modifier = Modifier
                        .offset(
                            y =
                            (BarChartHeight - BarChartTopPadding) -
                                    ((BarChartHeight - BarChartTopPadding) * (i * 2)) / BarChartYAxisLabelCount
                        )
                        .padding(top = yAxisLabelVerticalPadding),
                    color = appColors.primaryShadow2,
                    style = Type.bold.overline
                )
            }
        }
    }
}

/**
 * Sums each day's bars, drops days that sum to zero, and averages the rest: days of 2h, 0h and 4h
 * give 3h. If every day is zero, the average of an empty list is NaN, and 0 is returned.
 */
fun getChartAverage(values: List<List<Float>>): Float {
    val average = values.map { it.sum() }.filter { it != 0f }.average().toFloat()
    return if (average.isNaN()) 0f else average
}

/**
 * Values under one hour show as whole minutes (0.5 gives "30m"); others are truncated to whole
 * hours (4.9 gives "4h").
 */
private fun getTimeLabel(value: Float): String {
    var label = if (value < 1f) {
        "${(value * 60).toInt()}m"
    } else {
        "${value.toInt()}h"
    }
    // A zero value reads "0" rather than "0m".
    if (label == "0m") {
        label = "0"
    }
    return label
}

// Rounds the largest bar value up to a fixed scale step (in hours)
private fun getChartMax(data: List<List<Float>>): Float {
    // Kotlin's max() throws on an empty list, so each day must hold at least one value;
    // prepareValidData supplies four zeros for missing days.
    val max = data.map { item -> item.max() }
        .max()
    // Ranges overlap at their ends, and the first match wins, so exactly 4 maps to 4 while 3.2 and
    // 4.1 map to 4 and 8.
    return when (max) {
        in 0f..1f -> 1f
        in 1f..4f -> 4f
        in 4f..8f -> 8f
        in 8f..16f -> 16f
        else -> 24f
    }
}

/**
 * Input is valid only with exactly seven entries whose day strings, like the end day's string, are
 * each eight characters long.
 */
private fun isInputValid(data: List<ChartDayUsage>, endDayOfWeek: Pair<String, Int>): Boolean {
    var isValid = true
    data.map { it.day }.forEach { value ->
        if (value.count() != 8) {
            isValid = false
        }
    }
    if (endDayOfWeek.first.count() != 8) {
        isValid = false
    }
    if (data.size != 7) {
        isValid = false
    }
    return isValid
}

/**
 * Always returns seven lists, starting as four zeros each; real data overwrites them only when the
 * input is valid and holds exactly BaseBarChartDataType.Week.barCount entries.
 */
private fun prepareValidData(data: List<ChartDayUsage>, endDayOfWeek: Pair<String, Int>, isValid: Boolean): List<List<Float>> {
    val result = mutableListOf<List<Float>>()
    for (i in 0..6) {
        result.add(listOf(0f, 0f, 0f, 0f))
    }
    if (!isValid) return result
    if (data.size != BaseBarChartDataType.Week.barCount) {
        return result
    }
    // The shift puts the day whose getDayOfWeek value equals endDayOfWeek.second at index 6, since
    // (s + 6 - s) % 7 = 6. Earlier days fill leftward.
    val valueDataShift = 6 - endDayOfWeek.second
    data.forEach { chartDayUsage ->
        val lastIndex = (DateUtil.getDayOfWeek(chartDayUsage.day) + valueDataShift) % 7
        // Converts seconds to hours, so 5400 becomes 1.5. If two entries map to the same day, the
        // later one replaces the earlier.
        val subDivisions = chartDayUsage.appUsages.map { it.toFloat() / 3600 }
        result[lastIndex] = subDivisions
    }
    return result
}

/**
 * Rotates the names by the same shift as the data: with end day 2, "Wed" lands at index 6 and
 * "Thu" at index 0.
 */
private fun getWeekDays(endDayOfWeek: Int): List<String> {
    val days = WeekDays
    val partial = mutableListOf<String>()
    for (i in 0..6) {
        partial.add("")
    }
    days.forEachIndexed { index, s ->
        partial[(index + 6 - endDayOfWeek) % 7] = s
    }
    return partial.toList()
}

/**
 * Builds a bar with square bottom corners and rounded top corners. Each top arc lies in a square
 * whose side is barCornerRadius, traced counter-clockwise from the bottom left.
 */
private fun getBarPath(rect: Rect, barCornerRadius: Float): Path = Path().apply {
    moveTo(rect.left, rect.bottom)
    lineTo(rect.right, rect.bottom)
    lineTo(rect.right, rect.top + barCornerRadius)
    arcTo(Rect(rect.right - barCornerRadius, rect.top, rect.right, rect.top + barCornerRadius), 0f, -90f, false)
    lineTo(rect.left + barCornerRadius, rect.top)
    arcTo(Rect(rect.left, rect.top, rect.left + barCornerRadius, rect.top + barCornerRadius), -90f, -90f, false)
    lineTo(rect.left, rect.bottom)
    close()
}

private fun getChartIntervalNames(endDayOfWeek: Int): List<String> {
    return getWeekDays(endDayOfWeek)
}

/**
 * Matches the two entries of the fallback label list, which is indexed by this count.
 */
private const val BarChartYAxisLabelCount = 2
private const val BarChartLineCount = 3
private const val WeekBarCount = 7
private val WeekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

private val BarChartTopPadding = 12.dp
private val BarChartHeight = 120.dp
private val BarCornerRadius = 4.dp
private val yAxisLabelVerticalPadding = 4.dp
private val BaseLineHorizontalPadding = 28.dp
private val WeekBarWidth = 22.dp
private val LineHeight = 1.dp
private val AverageLabelHorizontalPadding = 16.dp
