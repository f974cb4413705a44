/*
 * Draws a gauge shaped like the upper half of a ring, with a filled arc for the share given by
 * value and text labels above and inside it. The main composable works out pixel sizes from the
 * current density, builds the ring outline through getPath, and turns value into a sweep angle. A
 * Canvas then draws the outline and the arc, and a Column laid over the canvas shows the remaining
 * and total texts.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The value parameter is a fraction that sets how much of the half ring is filled, and the four
 * strings are shown as given.
 */
@Composable
fun BaseHalfDoughnutChart(
    modifier: Modifier = Modifier,
    value: Float,
    currentUsageTitle: String,
    currentUsage: String,
    remaining: String,
    total: String,
) {
    AppColor { colors ->
        val outerSize = with(LocalDensity.current) { 290.dp.toPx() }
        // The inner circle is 290dp minus 30dp on each side, giving 230dp, so the band between
        // outer and inner circles matches the 30dp stroke drawn below.
        val innerSize = with(LocalDensity.current) { (290.dp - (30.dp * 2)).toPx() }
        val strokeSize = with(LocalDensity.current) { 30.dp.toPx() }
        // Both rects are remembered without keys, so they keep the pixel sizes from the first
        // composition. The inner rect is inset by strokeSize so it shares a centre with the outer
        // one.
        val rectOuter = remember { Rect(Offset.Zero, size = Size(width = outerSize, height = outerSize)) }
        val rectInner = remember {
            Rect(
                Offset(strokeSize, strokeSize),
                size = Size(width = innerSize, height = innerSize),
            )
        }
        // getPath runs on every recomposition, and rememberUpdatedState keeps the path reference
        // pointing at the latest result.
        val outerPath by rememberUpdatedState(getPath(rectOuter, rectInner))
        // The sweep is recomputed only when value changes. For example, 0.5 gives 90 degrees,
        // which fills up to the top of the ring, and 1 gives the full 180 degrees.
        val sweep by remember(value) { mutableStateOf(value * 180f) }

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = currentUsageTitle,
                color = colors.primaryShadow3,
                style = Type.medium.body2,
            )
            Text(
                text = currentUsage,
                modifier = Modifier.padding(bottom = 12.dp),
                color = colors.onBackground,
                style = Type.medium.body1,
            )
            BoxWithConstraints(
                modifier = Modifier.wrapContentSize(),
                propagateMinConstraints = false,
            ) {
                // The canvas is 290dp wide but only 160dp tall, which is enough for the upper half
                // of the 290dp circle (radius 145dp) plus a small margin.
                Canvas(modifier = Modifier.size(290.dp, 160.dp)) {
                    // The cornerPathEffect rounds the joins where the straight segments meet the
                    // arcs, so the ends of the outline are curved.
                    drawPath(
                        outerPath,
                        colors.primaryShadow6,
                        style = Stroke(
                            width = 1.dp.toPx(),
                            pathEffect = PathEffect.cornerPathEffect(100f),
                        ),
                    )
                    // The arc starts at 180 degrees, the left end, and with the y axis pointing
                    // down a positive sweep runs clockwise over the top. A 260dp box at a 15dp
                    // offset centres the 30dp stroke on the band between the two circles.
                    drawArc(
                        color = colors.primaryShadow2,
                        180f,
                        sweep,
                        useCenter = false,
                        topLeft = Offset(15.dp.toPx(), 15.dp.toPx()),
                        size = Size(260.dp.toPx(), 260.dp.toPx()),
                        style = Stroke(width = 30.dp.toPx()),
                    )
                }
                // The column sits at the bottom centre of the box wrapping the 160dp canvas and is
                // lifted 18dp, which places the labels in the opening of the half ring.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = -(18).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = remaining,
                        color = colors.onBackground,
                        style = Type.bold.h6,
                    )
                    Text(
                        text = stringResource(R.string.donut_chart_remaining),
                        modifier = Modifier.padding(bottom = 47.dp),
                        color = colors.primaryShadow3,
                        style = Type.medium.body2,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(R.string.donut_chart_total),
                            modifier = Modifier.padding(end = 4.dp),
                            color = colors.primaryShadow4,
                            style = Type.medium.caption,
                        )
                        Text(
                            text = total,
                            color = colors.onBackground,
                            style = Type.medium.caption,
                        )
                    }
                }
            }
        }
    }
}

// Outline of the half ring: outer upper arc, then back along the inner arc.
@Composable
private fun getPath(rectOuter: Rect, rectInner: Rect): Path {
    val path = Path()
    val strokeSize = with(LocalDensity.current) { 30.dp.toPx() }
    // Because the following arcTo passes forceMoveTo as true, the outline actually begins at the
    // arc's start, the left middle of the outer rect.
    path.moveTo(rectOuter.left, rectOuter.bottom)
    path.arcTo(rectOuter, 180f, 180f, true)
    // The line reaches the inner circle's right end, where the inner arc begins.
    path.lineTo(rectOuter.right - strokeSize, rectOuter.height / 2)
    // A negative sweep from 0 degrees runs counterclockwise over the top of the inner circle to
    // its left end.
    path.arcTo(rectInner, 0f, -180f, true)
    // The bottom of the outer rect divided by 2 is its vertical centre, so this line closes the
    // left end of the ring.
    path.lineTo(rectOuter.left, rectOuter.bottom / 2)
    return path
}
