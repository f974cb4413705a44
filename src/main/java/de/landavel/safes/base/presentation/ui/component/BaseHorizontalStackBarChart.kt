/*
 * Draws a horizontal usage bar: a rounded background track, one rounded segment per data entry,
 * and four axis labels below it. The public composable delegates to the private implementation,
 * which remembers the data sum, an hour scale picked from totalTime by getChartMaxTime, and
 * per-entry fractions from prepareDate. The Canvas turns each fraction back into hours against
 * that scale to size its segment. Segment colors come from AppColor through getColors.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

private val ChartHeight = 12.dp
private val ChartRadius = 6.dp
/**
 * Number of axis labels, placed at quarters of the scale.
 */
private val TimeInterval = 4
/**
 * Subtracted from the label spacing so the last label still fits inside the chart width.
 */
private val TextPadding = 36.dp

@Composable
fun BaseHorizontalStackBarChart(modifier: Modifier = Modifier, data: List<Pair<String, Int>>, totalTime: Int) {
    BaseHorizontalStackBarChartImpl(modifier, data, totalTime)
}

/**
 * @param data pairs whose second value is a usage time
 * @param totalTime total time in minutes
 */
@Composable
private fun BaseHorizontalStackBarChartImpl(
    modifier: Modifier = Modifier,
    data: List<Pair<String, Int>>,
    totalTime: Int
) {
    // Keyed only on data, since the sum depends on nothing else; prepareDate uses it to reject
    // entries that exceed totalTime.
    val sumState = remember(data) { mutableStateOf(data.sumOf { it.second }) }
    val chartMaxState = remember(totalTime)  { mutableStateOf(getChartMaxTime(totalTime)) }
    // Keyed on data and totalTime, so the fractions are recomputed when either changes.
    val valuesState = remember(data, totalTime)  { mutableStateOf(prepareDate(data, totalTime, sumState.value)) }

    AppColor { colors ->
        val chartColorState by getColors(colors)

        TextFieldDefaults.outlinedTextFieldColors()
        BoxWithConstraints(
            modifier
        ) {
            Canvas(
                Modifier
                    .fillMaxWidth()
                    .requiredHeight(ChartHeight),
                onDraw = {
                    drawRoundRect(
                        color = colors.primaryShadow7,
                        size = Size(width = size.width, height = ChartHeight.toPx()),
                        cornerRadius = CornerRadius(ChartRadius.toPx())
                    )
                    repeat(valuesState.value.size) {
                        // Every segment starts at the left edge, so the entries overlap. Sorting
                        // descending draws the longest first, and the shorter ones stay visible on
                        // top of it. Example: totalTime 120 gives scale 4 h. An entry of 60 gives
                        // fraction 0.5, times 120/60/4 = 0.5, so the segment is a quarter of the
                        // width.
                        drawRoundRect(
                            color = chartColorState.getColorByIndex(it),
                            // share of the total, scaled by the total time in hours against the chart maximum
                            size = Size(
                                width = size.width * valuesState.value[it] * (totalTime.toFloat() / 60 / chartMaxState.value),
                                height = ChartHeight.toPx()
                            ),
                            cornerRadius = CornerRadius(ChartRadius.toPx())
                        )
                    }
                })
            // With scale 1 the labels read 15, 30, 45 and 60 m. Otherwise integer division gives
            // whole hours, for example 2, 4, 6 and 8 h for scale 8. Every scale above 1 divides
            // evenly by 4.
            repeat(TimeInterval) {
                Text(
                    text = if (chartMaxState.value == 1) {
                        val maxTime = (chartMaxState.value.toFloat() * (it + 1) / TimeInterval) * 60
                        "${maxTime.toInt()} m"
                    } else {
                        "${(chartMaxState.value * (it + 1) / TimeInterval)} h"
                    },
                    modifier = Modifier
                        .offset(x = ((maxWidth - TextPadding) / TimeInterval) * (it + 1))
                        .padding(top = 18.dp)
                )
            }
        }
    }
}

/**
 * @param maxTime time in minutes; picks the chart's scale in hours
 */
private fun getChartMaxTime(maxTime: Int) = when (maxTime) {
    in 0..60 -> 1
    in 61..240 -> 4
    in 241..480 -> 8
    in 481..960 -> 16
    in 961..1440 -> 24
    else -> 1
}

/**
 * Returns each entry's minutes as a fraction of totalTime, largest first. The list always holds at
 * least one element, so the Canvas loop runs even for empty data. The early returns give all
 * zeros, which draws no visible segments.
 */
private fun prepareDate(values: List<Pair<String, Int>>, totalTime: Int, totalUsed: Int): List<Float> {
    val output: ArrayList<Float> = arrayListOf()
    repeat(values.size.coerceAtLeast(1)) { output.add(0F) }
    // Avoids dividing by zero below.
    if (totalTime == 0) return output
    if (!validate(totalTime, totalUsed)) return output
    // Example: values 30 and 90 with totalTime 120 give 0.25 and 0.75.
    values.map { it.second }.forEachIndexed { index, i -> output[index] = i.toFloat() / totalTime }
    // After sorting, colors follow each entry's rank by size rather than its position in data.
    return output.sortedDescending()
}

@Composable
private fun getColors(colors: Colors) = rememberUpdatedState(
    BaseHorizontalStackBarChartColorState(
        color0 = colors.info,
        color1 = colors.secondary,
        color2 = colors.warning,
        color3 = colors.error,
    )
)

/**
 * An equal sum passes, so a fully used total still draws.
 */
private fun validate(totalTime: Int, totalUsed: Int): Boolean {
    return totalUsed <= totalTime
}
