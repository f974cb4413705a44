/*
 * Draws a custom radio button on a Canvas as a filled inner handle inside a stroked outer ring.
 * Both colours come from the AppColor theme lambda, are chosen by two private helpers from the
 * enabled and checked flags, and are animated over 200 ms before drawing. The button keeps no
 * checked state of its own: taps report the flipped value through the callback, and the caller
 * must pass it back in as checked.
 */
package de.landavel.safes.payment.presentation.ui.payment.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors

private const val DefaultAnimationDuration = 200
internal val DefaultRadius = 10.dp
/**
 * The ring's inner edge sits at 10 - 0.75 = 9.25 dp, so a 7.5 dp handle leaves a 1.75 dp visible
 * gap inside it.
 */
internal val DefaultHandleRadius = 7.5.dp
internal val DefaultStrokeWidth = 1.5.dp

@Composable
fun PaymentRadioButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true
) {
    AppColor { appColors ->
        val borderColor by animateColorAsState(
            borderColor(appColors = appColors, enabled = enabled).value,
            tween(durationMillis = DefaultAnimationDuration)
        )
        val backgroundColor by animateColorAsState(
            handleColor(appColors = appColors, checked = checked, enabled = enabled).value,
            tween(durationMillis = DefaultAnimationDuration)
        )
        // Remembered so the same source survives recomposition; with indication = null no ripple
        // or press effect is drawn.
        val indicationInteractionSource = remember { MutableInteractionSource() }
        Canvas(
            modifier
                .size(DefaultRadius * 2)
                .clickable(
                    interactionSource = indicationInteractionSource,
                    indication = null
                ) {
                    // A disabled button still receives the tap but does nothing with it; an
                    // enabled one reports the negation of the current checked value.
                    if (enabled) onCheckChanged.invoke(!checked)
                }
        ) {
            // The handle is drawn first so the ring is painted over it.
            drawCircle(
                color = backgroundColor,
                radius = DefaultHandleRadius.toPx(),
            )
            drawCircle(
                color = borderColor,
                radius = DefaultRadius.toPx(),
                style = Stroke(width = DefaultStrokeWidth.toPx())
            )
        }
    }
}

@Composable
private fun borderColor(
    appColors: Colors,
    enabled: Boolean
): State<Color> {
    // The border depends only on enabled, so checking or unchecking never changes its colour.
    return rememberUpdatedState(newValue = if (enabled) appColors.secondary else appColors.secondary80)
}

@Composable
private fun handleColor(
    appColors: Colors,
    checked: Boolean,
    enabled: Boolean
): State<Color> = rememberUpdatedState(
    newValue = if (!checked) Color.Transparent
    else {
        // When unchecked the handle is Transparent, so animateColorAsState fades it in and out.
        if (enabled) appColors.secondary else appColors.secondary80
    }
)
