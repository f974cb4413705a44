/*
 * Draws a 20dp rounded checkbox whose fill, border and check mark fade between colors over 200ms,
 * with the colors taken from the palette that AppColor supplies. The checked state is not stored
 * here: a tap reports the negated value through onCheckChanged, and the caller must pass the new
 * checked value back in. The two private helpers choose the target colors, and animateColorAsState
 * eases toward each new target.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * Shared by all three animations so that the fill, border and check mark change together.
 */
private const val DefaultAnimationDuration = 200
/**
 * Internal so other components in this module can match the checkbox size.
 */
internal val DefaultSize = 20.dp
private val DefaultRadius = 6.dp
private val DefaultIconPadding = 4.dp
private val DefaultStrokeWidth = 1.5.dp

@Composable
fun BaseCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true
) {

    AppColor { appColors ->

        val borderColor = animateColorAsState(
            targetValue = borderColor(
                colors = appColors,
                enabled = enabled
            ).value,
            animationSpec = tween(DefaultAnimationDuration)
        )
        val backgroundColor = animateColorAsState(
            targetValue = backgroundColor(
                colors = appColors,
                checked = checked,
                enabled = enabled
            ).value,
            animationSpec = tween(DefaultAnimationDuration)
        )
        // The check mark is always composed and only faded from 0 to 1 when checked, so the layout
        // never changes.
        val alpha = animateFloatAsState(
            targetValue = if (checked) 1f else 0f,
            animationSpec = tween(DefaultAnimationDuration)
        )

        // requiredSize fixes the box at 20dp even if the parent's constraints are tighter or
        // looser.
        val sizedModifier = modifier.requiredSize(DefaultSize)
        // The draw lambda reads the animated State values only at draw time, so each animation
        // frame triggers a redraw, not a recomposition.
        Box(
            modifier = sizedModifier.drawBehind(
                remember(backgroundColor, borderColor) {
                    {
                        // The fill is 17dp, offset by 1.5dp on each side (1.5 + 17 + 1.5 = 20), so
                        // it sits inside the stroked border.
                        val size = DefaultSize - 3.dp
                        val roundRectOffset = 1.5.dp
                        drawRoundRect(
                            color = backgroundColor.value,
                            topLeft = Offset(roundRectOffset.toPx(), roundRectOffset.toPx()),
                            size = Size(size.toPx(), size.toPx()),
                            cornerRadius = CornerRadius(5.dp.toPx())
                        )
                        // Without a size argument the border spans the full 20dp draw area, and
                        // its 1.5dp stroke is centered on that edge.
                        drawRoundRect(
                            color = borderColor.value,
                            cornerRadius = CornerRadius(DefaultRadius.toPx()),
                            style = Stroke(DefaultStrokeWidth.toPx())
                        )
                    }
                }
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(enabled, onCheckChanged, checked) {
                    {
                        // A tap while disabled does nothing. Otherwise it sends the opposite of
                        // the current value.
                        if (enabled) onCheckChanged.invoke(!checked)
                    }
                }
            ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .size(DefaultSize)
                    .padding(DefaultIconPadding)
                    .alpha(alpha.value),
                tint = appColors.primaryShadow7
            )
        }
    }
}

/**
 * The returned State is read straight away as the animation target, so a change in enabled starts
 * a new 200ms transition.
 */
@Composable
private fun borderColor(
    colors: Colors,
    enabled: Boolean
) = rememberUpdatedState(
    if (enabled) {
        colors.primaryShadow2
    } else {
        colors.primaryShadow5
    }
)

@Composable
private fun backgroundColor(
    colors: Colors,
    checked: Boolean,
    enabled: Boolean
) = rememberUpdatedState(
    when {
        // An unchecked box uses onPrimary whether or not it is enabled. Only a checked box
        // distinguishes enabled from disabled.
        !checked -> colors.onPrimary
        enabled -> colors.primaryShadow1
        else -> colors.primaryShadow5
    }
)
