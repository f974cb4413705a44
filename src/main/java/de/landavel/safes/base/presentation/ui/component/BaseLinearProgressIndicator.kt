/*
 * Draws a thin rounded progress bar on a Compose Canvas, either filled up to a given fraction or
 * looping forever. Both forms paint a full-width track in appColor.primaryShadow7 and bars in
 * appColor.info. drawLinearIndicator turns fractions of the width into a round-capped line along
 * the vertical centre, mirrored for right-to-left layouts. The looping form drives two bars, each
 * with a head and a tail, from four keyframe animations on one infinite transition.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * Length in milliseconds of one loop; every keyframe spec ends at this time, so all four values
 * restart together.
 */
private const val LinearAnimationDuration = 1800

private val LinearIndicatorHeight = 8.dp
private val DefaultCornerRadiusPercent = 50.dp

private val FirstLineHeadEasing = CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
private val FirstLineTailEasing = CubicBezierEasing(0.4f, 0f, 1f, 1f)
private val SecondLineHeadEasing = CubicBezierEasing(0f, 0f, 0.65f, 1f)
private val SecondLineTailEasing = CubicBezierEasing(0.1f, 0f, 0.45f, 1f)

/**
 * In milliseconds within the cycle, each value leaves 0 at its delay and reaches 1 after its
 * duration: first head 0–750, first tail 333–1183, second head 1000–1567, second tail 1267–1800.
 */
private const val FirstLineHeadDelay = 0

private const val FirstLineHeadDuration = 750

private const val FirstLineTailDelay = 333
private const val FirstLineTailDuration = 850

private const val SecondLineHeadDelay = 1000
private const val SecondLineHeadDuration = 567

private const val SecondLineTailDelay = 1267
private const val SecondLineTailDuration = 533

/**
 * Determinate form: progress goes to accessibility through progressSemantics and is also used
 * directly as the fraction of the width to fill.
 */
@Composable
fun BaseLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
) = AppColor { appColor ->
    Canvas(
        modifier = modifier
            .progressSemantics(progress)
            .height(LinearIndicatorHeight),
    ) {
        // The track is drawn first so the bar paints over it; the canvas height is the stroke
        // width, so both are as thick as the 8 dp canvas.
        drawLinearIndicatorBackground(appColor.primaryShadow7, size.height)
        drawLinearIndicator(0f, progress, appColor.info, size.height)
    }
}

/**
 * Indeterminate form, which animates for as long as it stays in composition.
 */
@Composable
fun BaseLinearProgressIndicator(
    modifier: Modifier = Modifier,
) = AppColor { appColor ->
    val transition = rememberInfiniteTransition()

    // Each value holds 0 until its delay, eases to 1 over its duration, then holds 1 until the
    // cycle ends and the repeat resets it to 0.
    val firstLineHead by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = LinearAnimationDuration
                0f at FirstLineHeadDelay with FirstLineHeadEasing
                1f at FirstLineHeadDelay + FirstLineHeadDuration
                1f at LinearAnimationDuration
            },
        ),
    )
    val firstLineTail by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = LinearAnimationDuration
                0f at FirstLineTailDelay with FirstLineTailEasing
                1f at FirstLineTailDelay + FirstLineTailDuration
                1f at LinearAnimationDuration
            },
        ),
    )
    val secondLineHead by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = LinearAnimationDuration
                0f at SecondLineHeadDelay with SecondLineHeadEasing
                1f at SecondLineHeadDelay + SecondLineHeadDuration
                1f at LinearAnimationDuration
            },
        ),
    )
    val secondLineTail by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = LinearAnimationDuration
                0f at SecondLineTailDelay with SecondLineTailEasing
                1f at SecondLineTailDelay + SecondLineTailDuration
                1f at LinearAnimationDuration // Fill remaining amount
            },
        ),
    )

    BoxWithConstraints(modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(LinearIndicatorHeight)
                .padding(horizontal = 20.dp),
        ) {
            // The background track spans the canvas inside the 20 dp horizontal padding, as a
            // rounded rectangle instead of a line.
            drawRoundRect(
                color = appColor.primaryShadow7,
                topLeft = Offset(0f, 0f),
                size = Size(size.width, size.height),
                cornerRadius = CornerRadius(DefaultCornerRadiusPercent.toPx()),
            )

            // A bar is drawn only while its head is ahead of its tail. At the cycle start both
            // values are 0, and once both reach 1 they are equal, so nothing shows. Between 0 and
            // 333 ms the first tail is still 0, so the first bar runs from the left edge to the
            // head.
            val firstLineProgress = firstLineHead - firstLineTail
            if (firstLineProgress > 0) {
                drawLinearIndicator(
                    startFraction = firstLineHead,
                    endFraction = firstLineTail,
                    color = appColor.info,
                    strokeWidth = size.height,
                )
            }

            val secondLineProgress = secondLineHead - secondLineTail
            if (secondLineProgress > 0) {
                drawLinearIndicator(
                    startFraction = secondLineHead,
                    endFraction = secondLineTail,
                    color = appColor.info,
                    strokeWidth = size.height,
                )
            }
        }
    }
}

/**
 * Turns two width fractions into a horizontal line. drawLine just joins the two points, so the
 * fractions may come in either order; the looping form passes the head as start.
 */
private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
) {
    val width = size.width
    val height = size.height
    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts both ends are mirrored and swapped. With width 100, start 0 and end
    // 0.3 draw from 0 to 30 in LTR, but from 70 to 100 in RTL.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Round caps extend each end by half the stroke width past the computed points.
    drawLine(
        color = color,
        start = Offset(barStart, yOffset),
        end = Offset(barEnd, yOffset),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
    )
}

private fun DrawScope.drawLinearIndicatorBackground(
    color: Color,
    strokeWidth: Float,
) {
    // The full track, from fraction 0 to 1.
    drawLinearIndicator(0f, 1f, color, strokeWidth)
}
