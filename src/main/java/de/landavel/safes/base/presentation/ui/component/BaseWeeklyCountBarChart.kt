/*
 * Draws a seven-bar weekly chart where each bar shows a main count, with a second count overlaid
 * in another colour, and the chart ends on the current day of the week. The public composable
 * passes the day from DateUtil to the implementation. The implementation validates the input
 * triples and rotates them into seven (main, secondary) slots so the end day lands on the last
 * bar. It then rounds the largest main count up to a multiple of 50 to set the chart top. A Canvas
 * draws dashed grid lines, bars with rounded tops and a baseline, while Text composables placed by
 * offsets add the rotated weekday names below and three value labels on the left.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.presentation.util.DateUtil

private val WeekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
private val BarCornerRadius = 4.dp
private val yAxisLabelVerticalPadding = 4.dp
/**
 * Used in full as the left inset of the grid lines, and halved in the bar-step formula that both
 * the bars and the day labels use.
 */
private val BaseLineHorizontalPadding = 28.dp

private const val BarChartLineCount = 4
private const val BarChartYAxisLabelCount = 2
private val BarChartTopPadding = 12.dp
private val BarChartHeight = 200.dp

private val WeekBarWidth = 22.dp

private val LineHeight = 1.dp

private const val WeekBarCount = 7

/**
 * Each triple holds an eight-character date title, a main count and a secondary count; the
 * secondary count must not exceed the main count or nothing is drawn.
 */
@Composable
fun BaseWeeklyCountBarChart(modifier: Modifier = Modifier, data: List<Triple<String, Int, Int>>) {
    BaseCountBarChartImpl(
        modifier = modifier,
        data = data,
        endDayOfWeek = DateUtil.getCurrentDayOfWeek()
    )
}

@Composable
private fun BaseCountBarChartImpl(
    modifier: Modifier = Modifier,
    data: List<Triple<String, Int, Int>>,
    endDayOfWeek: Pair<String, Int>
) {
    // When validity is false, prepareValidData returns seven zero pairs, so the chart shows no
    // bars and the fixed 0/50/100 labels.
    val isValid = remember(data, endDayOfWeek) { mutableStateOf(isDataValid(data, endDayOfWeek)) }
    val validData =
        remember(data, isValid.value) { prepareValidData(data, endDayOfWeek, isValid.value) }
    // Rounded up to a multiple of 50, so a largest main count of 120 gives 150. With only zeros
    // this is 0, and the float division below then yields NaN heights, which fail the > 0f checks,
    // so no bar is drawn.
    val chartMax = remember(data) { getChartMax(validData.maxOfOrNull { it.first } ?: 0) }
    val chartIntervalNames =
        remember(data) { mutableStateOf(getChartIntervalNames(endDayOfWeek.second)) }

    AppColor { appColors ->
        BoxWithConstraints(modifier = modifier) {
            Canvas(modifier = Modifier
                .fillMaxWidth()
                .height(BarChartHeight))
            {
                // Horizontal step between bars: the width less half the left inset, split into
                // seven equal slots. The day labels use the same step in dp so each name sits
                // under its bar.
                val linePadding = (size.width - BaseLineHorizontalPadding.toPx() / 2) / (WeekBarCount)
                // Drawable bar height; the top padding is kept free so the highest grid line and a
                // bar at chartMax both end 12dp below the top.
                val verticalLineHeight = size.height - BarChartTopPadding.toPx()

                val lineStartX = BaseLineHorizontalPadding.toPx()
                val lineWidth = LineHeight.toPx()
                for (i in 1..BarChartLineCount) {
                    // Grid lines sit at one to four quarters of the drawable height, measured up
                    // from the bottom, so i = 4 lands exactly where a bar equal to chartMax ends.
                    val lineY = size.height - verticalLineHeight * i / (BarChartLineCount)

                    // Dashes are 10px on and 10px off.
                    drawLine(
                        color = appColors.primaryShadow6,
                        start = Offset(lineStartX, lineY),
                        end = Offset(size.width, lineY),
                        strokeWidth = lineWidth,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 20f)
                    )

                    // bar chart drawing
                    for (barIndex in 0 until (WeekBarCount)) {
                        val topPadding = 10.dp
                        val barStartX = (BaseLineHorizontalPadding + topPadding).toPx()
                        val movableTargets =
                            (validData.map { it.first } to validData.map { it.second })
                        // Heights scale linearly to chartMax: with verticalLineHeight 188 and
                        // chartMax 50, a count of 30 gives 112.8 pixels.
                        val mainBarHeight =
                            movableTargets.first[barIndex] * (verticalLineHeight) / chartMax
                        val animatedBarHeight =
                            movableTargets.second[barIndex] * (verticalLineHeight) / chartMax

                        // Both rects share the same left edge and the same bottom, so the
                        // secondary bar rises from the baseline inside the main one.
                        val topRect = Rect(
                            offset = Offset(
                                barStartX + barIndex * linePadding, size.height - mainBarHeight
                            ), size = Size(WeekBarWidth.toPx(), mainBarHeight)
                        )

                        val bottomRect = Rect(
                            offset = Offset(
                                barStartX + barIndex * linePadding,
                                size.height - animatedBarHeight
                            ),
                            size = Size(WeekBarWidth.toPx(), animatedBarHeight)
                        )
                        val topPath: Path = getBarPath(topRect, BarCornerRadius.toPx())
                        val bottomPath: Path = getBarPath(bottomRect, BarCornerRadius.toPx())

                        // The secondary bar is drawn after the main bar so it paints over the main
                        // bar's lower part. Validation keeps it no taller than the main bar.
                        if (mainBarHeight > 0f) {
                            drawPath(path = topPath, color = appColors.primary)
                            if (animatedBarHeight > 0f) {
                                drawPath(path = bottomPath, color = appColors.secondary)
                            }
                        }
                    }
                    // Solid baseline along the bottom edge, from the left inset to the right edge.
                    drawLine(
                        color = appColors.primaryShadow5,
                        start = Offset(lineStartX, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = lineWidth
                    )
                }
            }
            // Each label is shifted right by the same step as its bar, less 1dp, and pushed down
            // by the canvas height plus the top padding.
            for (i in 0 until (WeekBarCount)) {
                Text(
                    modifier = Modifier
                        .width(100.dp)
                        .padding(start = 0.dp, end = 0.dp, top = BarChartTopPadding)
                        .offset(
                            x = ((this@BoxWithConstraints.maxWidth - BaseLineHorizontalPadding / 2) / (WeekBarCount)) * i - 1.dp,
                            y = BarChartHeight
                        ),
                    text = chartIntervalNames.value[i],
                    color = appColors.primaryShadow2,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp,
                    style = Type.bold.body2
                )
            }
            // Three value labels: j = 0 at the bottom (offset 188dp), j = 1 at 94dp and j = 2 at
            // the top. Their text is j * chartMax / 2, giving 0, 75 and 150 for a chartMax of 150,
            // or the fixed 0, 50 and 100 when every main count is zero.
            for (j in 0 until BarChartYAxisLabelCount + 1) {
                Text(
                    modifier = Modifier
                        .offset(y = (BarChartHeight - BarChartTopPadding) * (BarChartYAxisLabelCount - j) / BarChartYAxisLabelCount)
                        .padding(start = 0.dp, end = 0.dp, top = yAxisLabelVerticalPadding),
                    text = if (validData.any { it.first != 0 }) (j * (BarChartYAxisLabelCount) * chartMax / BarChartLineCount).toString() else listOf(
                        "0",
                        "50",
                        "100"
                    )[j],
                    color = appColors.primaryShadow2,
                    style = Type.bold.overline
                )
            }
        }
    }
}

/**
 * 120 % 50 = 20, so the result is (1 + 2) * 50 = 150; values that are already multiples of 50,
 * such as 100 and 0, are returned unchanged.
 */
private fun getChartMax(chartMax: Int): Int {
    return if (chartMax % 50 != 0) (1 + chartMax / 50) * 50 else chartMax
}

/**
 * Every title and the end-day title must be exactly eight characters, and every main count must be
 * at least its secondary count. An empty list passes, since any returns false and all returns true
 * on no elements.
 */
private fun isDataValid(
    data: List<Triple<String, Int, Int>>,
    endDayOfWeek: Pair<String, Int>
): Boolean {
    val dataTitles = data.map { it.first }
    if (dataTitles.any { it.length != 8 }) return false
    if (endDayOfWeek.first.length != 8) return false
    return data.all { it.second >= it.third }
}

/**
 * Always returns exactly seven pairs; any failed check leaves them all as 0 to 0.
 */
private fun prepareValidData(
    data: List<Triple<String, Int, Int>>,
    endDayOfWeek: Pair<String, Int>,
    isDataValid: Boolean
): List<Pair<Int, Int>> {
    val resultData: MutableList<Pair<Int, Int>> = mutableListOf()

    // initialize with empty data
    for (i in 0 until WeekBarCount) {
        resultData.add(0 to 0)
    }

    if (!isDataValid) {
        return resultData
    }

    // Only a list of the week type's full bar count is placed; any other size yields an empty
    // chart.
    if (data.size != BaseBarChartDataType.Week.barCount) {
        return resultData
    }

    // shift so that the given end day lands on the last bar
    val startDayIndex = 6 - endDayOfWeek.second

    // Each entry goes to slot (its day index + startDayIndex) % 7. For endDayOfWeek.second = 2,
    // startDayIndex is 4, so day 2 lands on slot 6 and day 3 wraps to slot 0. A later entry for
    // the same day overwrites an earlier one. Slots line up with the labels only if getDayOfWeek
    // numbers days like the positions in WeekDays.
    data.forEach { triple ->
        resultData[(DateUtil.getDayOfWeek(triple.first) + startDayIndex) % 7] = triple.second to triple.third
    }

    return resultData
}

/**
 * Applies the same rotation as prepareValidData to the day names. For end day 2, Mon goes to slot
 * 4 and Thu to slot 0, giving Thu through Wed. When endDayOfWeek is between 0 and 6 the shift is a
 * permutation, so each slot gets exactly one name.
 */
private fun getWeekDays(endDayOfWeek: Int): List<String> {
    val days = MutableList(WeekBarCount) { "" }
    val startDayIndex = 6 - endDayOfWeek
    WeekDays.forEachIndexed { index, day ->
        val newIndex = (index + startDayIndex) % 7
        days[newIndex] = day
    }
    return days.toList()
}

/**
 * Outlines a bar with square bottom corners and rounded top corners. The path starts at the bottom
 * left, runs along the bottom, up the right side, round both top corners and back down the left
 * side.
 */
private fun getBarPath(rect: Rect, barCornerRadius: Float): Path {
    return Path().apply {
        // Start at the bottom left corner
        moveTo(rect.left, rect.bottom)
        lineTo(rect.right, rect.bottom)
        lineTo(rect.right, rect.top + barCornerRadius)
        // Top right round corner
        arcTo(
            rect = Rect(
                left = rect.right - barCornerRadius,
                top = rect.top,
                right = rect.right,
                bottom = rect.top + barCornerRadius,
            ),
            startAngleDegrees = 0.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false,
        )
        // Both corner arcs use a square whose side is barCornerRadius. Passing forceMoveTo false
        // joins each arc to the current point with a straight segment instead of starting a new
        // contour, so drawPath fills a single closed shape.
        lineTo(rect.left + barCornerRadius, rect.top)
        // Top left round corner
        arcTo(
            rect = Rect(
                left = rect.left,
                top = rect.top,
                right = rect.left + barCornerRadius,
                bottom = rect.top + barCornerRadius,
            ),
            startAngleDegrees = -90.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false,
        )
        lineTo(rect.left, rect.bottom)
        close()
    }
}

/**
 * Delegates to getWeekDays, so the labels use the same rotation as the bars.
 */
private fun getChartIntervalNames(endDayOfWeek: Int): List<String> {
    return getWeekDays(endDayOfWeek)
}
