/*
 * Draws a ring chart where each value gets an arc proportional to its share of the total, starting
 * at the top and running clockwise.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Colors are matched to values by index, so colors needs at least as many entries as values, and
 * at least one even when every value is zero.
 */
@Composable
fun BaseDoughnutChart(
    modifier: Modifier = Modifier,
    values: List<Float>,
    colors: List<Color>,
    size: Dp = 200.dp,
    thickness: Dp = 60.dp,
) {
    val sumOfValues = values.sum()

    val percentages = values.map { value -> value.times(100).div(sumOfValues) }
    // For example, values 1 and 3 give a sum of 4, percentages 25 and 75, and sweeps of 90 and 270
    // degrees.
    val sweepAngles = percentages.map { value -> 360.times(value).div(100) }

    Canvas(
        modifier = modifier.size(size),
        onDraw = {
            if (sumOfValues == 0f) {
                // With a zero sum the shares would be 0/0, so a full ring in the first color is
                // drawn instead.
                drawArc(
                    color = colors[0],
                    startAngle = -90f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(width = thickness.toPx(), cap = StrokeCap.Butt),
                )
            } else {
                var startAngle = -90f

                for (i in values.indices) {
                    if (values[i] != 0f) {
                        // Each arc is drawn one degree longer so adjacent segments overlap
                        drawArc(
                            color = colors[i],
                            startAngle = startAngle,
                            sweepAngle = sweepAngles[i] + 1,
                            useCenter = false,
                            style = Stroke(width = thickness.toPx(), cap = StrokeCap.Butt),
                        )
                    }
                    // The start advances by the unpadded sweep, so each arc's extra degree is
                    // painted over by the next drawn segment.
                    startAngle += sweepAngles[i]
                }
            }
        },
    )
}
