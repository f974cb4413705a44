/*
 * Draws a horizontal step indicator: a row of numbered circles, with a divider before every circle
 * except the first. Each index's styling comes from one boolean, completed (the index lies before
 * the 1-based step) or the lastStep flag. That boolean is passed to four private helpers, each of
 * which picks one color from the `colors` value handed to the `AppColor` lambda. The colors go to
 * the circle's fill, its border, its label and the divider leading into it.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Each circle is twice this size (32dp). This value is also the corner radius, so the rounded rect
 * draws as a full circle, and the divider's top padding, which puts the line at the circle's
 * vertical centre.
 */
private val IndicatorRadius = 16.dp
private val BorderWidth = 2.dp

/**
 * `step` is 1-based, so step = 3 marks indices 0 and 1 (labels "1" and "2") as completed and
 * leaves label "3" unfilled. With `lastStep` set, every circle and divider gets the completed
 * colors whatever `step` is. When `count` is 0, the row stays empty.
 */
@Composable
fun StepIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    step: Int = 1,
    lastStep: Boolean = false
) {
    AppColor { colors ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .width(IntrinsicSize.Max)
                .requiredHeight(IndicatorRadius * 2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(count) { at ->
                // Steps before the current one are drawn as completed
                val completed = at < step.dec()
                // Each helper returns a `State` that is read at once, so every index gets its
                // colors from the `completed` and `lastStep` values of the current composition.
                val backgroundColor = backgroundColor(colors, completed, lastStep).value
                val borderColor = borderColor(colors, completed, lastStep).value
                val lineColor = lineColor(colors, completed, lastStep).value
                val textColor = textColor(colors, completed, lastStep).value
                // Index 0 gets only a circle. Every later index draws a divider first and then its
                // circle, so `count` circles are separated by `count - 1` lines.
                when (at) {
                    0 -> Text(
                        modifier = Modifier
                            .size(IndicatorRadius * 2)
                            .drawBehind {
                                // The fill is drawn before the stroke so the border stays visible
                                // on top. Because `offset` comes after `drawBehind` in the chain,
                                // the circle keeps its place and only the label moves down 5dp.
                                drawRoundRect(
                                    color = backgroundColor,
                                    cornerRadius = CornerRadius(IndicatorRadius.toPx())
                                )
                                drawRoundRect(
                                    color = borderColor,
                                    cornerRadius = CornerRadius(IndicatorRadius.toPx()),
                                    style = Stroke(width = BorderWidth.toPx())
                                )
                            }
                            .offset(y = 5.dp),
                        text = "1",
                        color = textColor,
                        style = Type.regular.body2,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Visible,
                        maxLines = 1
                    )

                    else -> {
                        // `weight(1f)` gives every divider an equal share of the width the fixed
                        // 32dp circles leave free. The divider takes the color of the circle it
                        // leads into. With step = 3, the line before "2" is success and the line
                        // before "3" is `primaryShadow6`.
                        Divider(
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = IndicatorRadius)
                                .padding(horizontal = 1.dp),
                            color = lineColor,
                            thickness = 2.dp
                        )

                        Text(
                            modifier = Modifier
                                .size(IndicatorRadius * 2)
                                .drawBehind {
                                    drawRoundRect(
                                        color = backgroundColor,
                                        cornerRadius = CornerRadius(IndicatorRadius.toPx())
                                    )
                                    drawRoundRect(
                                        color = borderColor,
                                        cornerRadius = CornerRadius(IndicatorRadius.toPx()),
                                        style = Stroke(width = BorderWidth.toPx())
                                    )
                                }
                                .offset(y = 5.dp),
                            text = (at + 1).toString(),
                            color = textColor,
                            style = Type.regular.body2,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Visible,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * All four color helpers test the same `completed || lastStep` condition, so a circle's fill,
 * border, label and incoming line always switch together.
 */
@Composable
private fun textColor(
    colors: Colors,
    completed: Boolean,
    lastStep: Boolean,
): State<Color> = rememberUpdatedState(
    when (completed || lastStep) {
        true -> colors.onPrimary
        else -> colors.onBackground.copy(alpha = 0.3f)
    }
)

@Composable
private fun backgroundColor(
    colors: Colors,
    completed: Boolean,
    lastStep: Boolean,
): State<Color> = rememberUpdatedState(
    when (completed || lastStep) {
        // Completed circles use `success` for both fill and border. Pending circles use two
        // different secondary colors, each at 30% alpha.
        true -> colors.success
        else -> colors.secondaryShadow2.copy(alpha = 0.3f)
    }
)

@Composable
private fun borderColor(
    colors: Colors,
    completed: Boolean,
    lastStep: Boolean,
): State<Color> = rememberUpdatedState(
    when (completed || lastStep) {
        true -> colors.success
        else -> colors.secondary.copy(alpha = 0.3f)
    }
)

@Composable
private fun lineColor(
    colors: Colors,
    completed: Boolean,
    lastStep: Boolean,
): State<Color> = rememberUpdatedState(
    when (completed || lastStep) {
        // Unlike the other three helpers, the pending line color keeps its own alpha instead of
        // being set to 0.3.
        true -> colors.success
        else -> colors.primaryShadow6
    }
)
