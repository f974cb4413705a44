/*
 * Draws an animated toggle switch: a pill-shaped track with a square-box handle that slides along
 * it. One animated progress value (0 unchecked, 1 checked) sets the handle's horizontal offset.
 * Two animated colors, chosen from the Colors that AppColor passes in by checked and enabled
 * state, fill the track and the handle. A click only asks the caller for the opposite state, so
 * the switch moves only when the caller passes the new checked value back in.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

private const val DefaultAnimationDuration = 200
private val DefaultWidth = 40.dp
private val DefaultHeight = 24.dp
/**
 * Used as the handle's full box size, equal to the track height.
 */
private val DefaultHandleRadius = 24.dp
private val DefaultHandlePadding = 2.dp

@Composable
fun BaseSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    AppColor { appColors ->
        val progress: Float by animateFloatAsState(
            targetValue = if (checked) 1f else 0f,
            animationSpec = tween(DefaultAnimationDuration),
        )

        val animatedBackground: Color by animateColorAsState(
            targetValue = appColors.backgroundColor(checked, enabled).value,
            animationSpec = tween(DefaultAnimationDuration),
        )

        val animatedHandle: Color by animateColorAsState(
            targetValue = appColors.handleColor(checked, enabled).value,
            animationSpec = tween(DefaultAnimationDuration),
        )

        Box(
            modifier = modifier
                .size(DefaultWidth, DefaultHeight)
                .drawBehind {
                    // A corner radius of the full height rounds the track's ends.
                    drawRoundRect(
                        color = animatedBackground,
                        cornerRadius = CornerRadius(size.height, size.height)
                    )
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // When disabled, the click is still consumed but the callback is skipped; with
                    // indication null there is no ripple in either state.
                    if (enabled) onCheckChanged(!checked)
                },
            contentAlignment = Alignment.CenterStart
        ) {
            // Slides the handle from the start to the end of the track as progress goes from 0 to 1
            val handleOffset: Dp = (DefaultWidth - DefaultHandleRadius) * progress
            // At progress 1 the handle moves 40 − 24 = 16dp and ends flush with the track's end.
            // The 2dp padding leaves a 20dp shape inset within the 24dp height.
            Canvas(
                modifier = Modifier
                    .size(DefaultHandleRadius)
                    .padding(DefaultHandlePadding)
                    .offset { IntOffset(x = handleOffset.roundToPx(), y = 0) }
            ) {
                drawRoundRect(
                    color = animatedHandle,
                    cornerRadius = CornerRadius(size.width, size.height)
                )
            }
        }
    }
}

/**
 * Disabled takes priority over checked, so a disabled checked switch gets the same track color as
 * a disabled unchecked one.
 */
@Composable
private fun Colors.backgroundColor(
    checked: Boolean,
    enabled: Boolean,
) = rememberUpdatedState(
    when {
        !enabled -> primaryShadow6
        checked -> primaryShadow1
        else -> primaryShadow5
    }
)

@Composable
private fun Colors.handleColor(
    checked: Boolean,
    enabled: Boolean,
) = rememberUpdatedState(
    when {
        // The handle keeps onPrimary in every case except disabled and unchecked.
        !enabled && !checked -> primaryShadow7
        else -> onPrimary
    }
)
