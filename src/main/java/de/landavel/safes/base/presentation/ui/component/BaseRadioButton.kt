/*
 * Draws radio-button controls in Compose: a bare circle, a full-width row with a text title (from
 * a string resource or a plain string), and a full-width row with a leading icon, a title and a
 * trailing circle. Every variant gets its palette from AppColor. It picks target colors through
 * small rememberUpdatedState helpers keyed on checked and enabled, then animates them with
 * animateColorAsState over DefaultAnimationDuration milliseconds. The row variants embed the
 * private BaseRadioButtonWithContainer circle, so both the row and the circle have a click
 * handler. Clicks only ever report true, and only when enabled and not already checked, so the
 * caller owns the checked state and a button is unchecked by checking a sibling.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Used both as the side length of the circle canvas and as the corner radius of the row
 * containers.
 */
private val DefaultRadius = 10.dp
private const val DefaultAnimationDuration = 200
/**
 * Used as the stroke width of the inner handle circle, not as a radius.
 */
private val DefaultHandleRadius = 7.5.dp
private val DefaultStrokeWidth = 1.5.dp
/**
 * Border width of the icon variant, which keeps one constant border width instead of switching
 * between 1dp and 0dp.
 */
private val DefaultStrokeWidthWithIcon = 1.dp
private val IconStartPadding = 16.dp
private val IconEndPadding = 8.dp
private val TitleStartPadding = 14.dp
private val RadioHorizontalPadding = 16.dp
private val RadioVerticalPadding = 16.dp
private val IconVerticalPadding = 16.dp

/**
 * Bare circle with no label: the border color follows only enabled, while the handle color follows
 * checked and enabled.
 */
@Composable
fun BaseRadioButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    // Each animateColorAsState keeps its last color across recompositions and tweens toward the
    // new target, so toggling checked fades the color instead of switching it at once.
    AppColor { appColors ->
        val borderColor by animateColorAsState(
            targetValue = borderColor(appColors, enabled).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        val handleColor by animateColorAsState(
            targetValue = handleColor(appColors, checked, enabled).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // indication = null removes the press ripple, and the remembered MutableInteractionSource
        // keeps one source across recompositions. The guard makes a click on a checked or disabled
        // button do nothing, so this callback never reports false.
        val radioModifier = modifier
            .size(DefaultRadius)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled && !checked) {
                        onCheckChanged(true)
                    }
                },
            )

        // Both circles share the center, and the handle is drawn second so it sits over the
        // border. With the 10dp canvas, outerRadius is 5dp and innerRadius is (10dp - 1.5dp) / 2 =
        // 4.25dp, so the 7.5dp handle stroke centered on that radius reaches inward to 0.5dp from
        // the center.
        Canvas(
            modifier = radioModifier,
            onDraw = {
                val outerRadius = size.minDimension / 2
                val innerRadius = (size.minDimension - DefaultStrokeWidth.toPx()) / 2
                drawCircle(
                    color = borderColor,
                    radius = outerRadius,
                    center = center,
                    style = Stroke(width = DefaultStrokeWidth.toPx()),
                )
                drawCircle(
                    color = handleColor,
                    radius = innerRadius,
                    center = center,
                    style = Stroke(width = DefaultHandleRadius.toPx()),
                )
            },
        )
    }
}

/**
 * rememberUpdatedState is used only to return a State; callers read .value at once and use it as
 * an animation target.
 */
@Composable
private fun borderColor(
    colors: Colors,
    enabled: Boolean,
) = rememberUpdatedState(
    when (enabled) {
        true -> colors.primaryShadow2
        else -> colors.primaryShadow5
    },
)

@Composable
private fun handleColor(
    colors: Colors,
    checked: Boolean,
    enabled: Boolean,
) = rememberUpdatedState(
    when {
        // Unchecked always gives onPrimary, whatever enabled is, so enabled only changes the color
        // of a checked handle. For example, checked = true with enabled = false falls to the else
        // branch and gives primaryShadow5.
        checked.not() -> colors.onPrimary
        checked && enabled -> colors.primaryShadow2
        else -> colors.primaryShadow5
    },
)

/**
 * Used only by BaseRadioButtonWithContainer; unlike borderColor, it switches on checked and
 * ignores enabled.
 */
@Composable
private fun borderColorWithContainer(
    colors: Colors,
    checked: Boolean,
) = rememberUpdatedState(
    when (checked) {
        true -> colors.primaryShadow2
        else -> colors.primaryShadow4
    },
)

/**
 * Full-width row with the circle on the left and a single-line title read from the string resource
 * titleId.
 */
@Composable
fun BaseRadioButton(
    modifier: Modifier = Modifier,
    titleId: Int,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    AppColor { appColors ->
        val containerColor by animateColorAsState(
            targetValue = containerColor(appColors, checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // containerColor returns colors.background for both values, so passing !checked gives the
        // same color as the fill. In these row variants only the border width reacts to checked,
        // not its color.
        val borderColor by animateColorAsState(
            targetValue = containerColor(appColors, !checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // clickable comes before clip, so the tap area is the unclipped rectangle. drawBehind
        // follows clip, so the fill gets the rounded corners. height(IntrinsicSize.Max) sizes the
        // row to its tallest child.
        val radioModifier = modifier
            .fillMaxWidth()
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled && !checked) {
                        onCheckChanged(true)
                    }
                },
            )
            .clip(RoundedCornerShape(DefaultRadius))
            .drawBehind { drawRect(containerColor) }
            .border(
                width = if (!checked) 1.dp else 0.dp,
                color = borderColor,
                shape = RoundedCornerShape(DefaultRadius),
            )

        Row(
            modifier = radioModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle has its own clickable with the same guard, so a tap on the circle or on
            // the rest of the row reaches onCheckChanged under the same conditions.
            BaseRadioButtonWithContainer(
                modifier = Modifier
                    .padding(start = 28.dp)
                    .padding(vertical = 20.dp),
                checked = checked,
                onCheckChanged = onCheckChanged,
                enabled = enabled,
            )

            // maxLines = 1 keeps the row to one line of text. The title color is fixed and does
            // not follow checked.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp, end = 28.dp),
                text = stringResource(titleId),
                color = appColors.primaryShadow4,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.regular.body2,
            )
        }
    }
}

/**
 * Same layout and color logic as the titleId variant, but it takes the title as a ready String
 * instead of a resource id.
 */
@Composable
fun BaseRadioButton(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    AppColor { appColors ->
        val containerColor by animateColorAsState(
            targetValue = containerColor(appColors, checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        val borderColor by animateColorAsState(
            targetValue = containerColor(appColors, !checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // As in the titleId variant, the border is 1dp while unchecked and 0dp once checked.
        val radioModifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled && !checked) {
                        onCheckChanged(true)
                    }
                },
            )
            .clip(RoundedCornerShape(DefaultRadius))
            .drawBehind { drawRect(containerColor) }
            .border(
                width = if (!checked) 1.dp else 0.dp,
                color = borderColor,
                shape = RoundedCornerShape(DefaultRadius),
            )

        Row(
            modifier = radioModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BaseRadioButtonWithContainer(
                modifier = Modifier
                    .padding(start = 28.dp)
                    .padding(vertical = 20.dp),
                checked = checked,
                onCheckChanged = onCheckChanged,
                enabled = enabled,
            )

            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp, end = 28.dp),
                text = title,
                color = appColors.primaryShadow4,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.regular.body2,
            )
        }
    }
}

/**
 * Returns colors.background for either value of checked.
 */
@Composable
private fun containerColor(
    colors: Colors,
    checked: Boolean,
) = rememberUpdatedState(
    when (checked) {
        true -> colors.background
        else -> colors.background
    },
)

/**
 * Circle used inside the row variants. It differs from the bare circle only in its border color,
 * which follows checked through borderColorWithContainer instead of following enabled.
 */
@Composable
private fun BaseRadioButtonWithContainer(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    AppColor { appColors ->
        val borderColor by animateColorAsState(
            targetValue = borderColorWithContainer(appColors, checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        val handleColor by animateColorAsState(
            targetValue = handleColor(appColors, checked, enabled).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // When the caller passes enabled, this guard is the circle's own enabled check. The icon
        // variant does not pass it and filters in its callback instead.
        val radioModifier = modifier
            .size(DefaultRadius)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled && !checked) {
                        onCheckChanged(true)
                    }
                },
            )

        Canvas(
            modifier = radioModifier,
            onDraw = {
                val outerRadius = size.minDimension / 2
                val innerRadius = (size.minDimension - DefaultStrokeWidth.toPx()) / 2
                drawCircle(
                    color = borderColor,
                    radius = outerRadius,
                    center = center,
                    style = Stroke(width = DefaultStrokeWidth.toPx()),
                )
                drawCircle(
                    color = handleColor,
                    radius = innerRadius,
                    center = center,
                    style = Stroke(width = DefaultHandleRadius.toPx()),
                )
            },
        )
    }
}

/**
 * Full-width bordered row with the icon, then the title, then the circle at the trailing edge. The
 * icon, text and border all change color with checked.
 */
@Composable
fun BaseRadioButton(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
    iconId: Int,
) {
    AppColor { appColors ->
        val borderColor by animateColorAsState(
            targetValue = borderColorWithIcon(appColors, checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // Tints both the icon and the title, so they switch together between primaryShadow1 and
        // primaryShadow3.
        val mainColor by animateColorAsState(
            targetValue = contentColor(appColors, checked).value,
            animationSpec = tween(durationMillis = DefaultAnimationDuration),
        )

        // Here clip and background come before clickable, and the border is applied last at a
        // constant DefaultStrokeWidthWithIcon.
        val radioModifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clip(RoundedCornerShape(DefaultRadius))
            .background(appColors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled && !checked) {
                        onCheckChanged(true)
                    }
                },
            )
            .border(
                width = DefaultStrokeWidthWithIcon,
                color = borderColor,
                shape = RoundedCornerShape(DefaultRadius),
            )

        Row(
            modifier = radioModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BaseIcon(
                Modifier
                    .padding(vertical = IconVerticalPadding)
                    .padding(start = IconStartPadding)
                    .requiredSize(16.dp),
                iconId,
                mainColor,
            )

            // weight(1f) gives the title all the space the icon and circle leave, which pushes the
            // circle to the end even with Arrangement.Center.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = TitleStartPadding),
                text = title,
                color = mainColor,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.regular.body2,
            )

            // enabled is not passed, so the circle uses its default of true. Its handle keeps the
            // enabled colors and its own guard only checks !checked, while the wrapping lambda
            // drops the call when the row is disabled.
            BaseRadioButtonWithContainer(
                modifier = Modifier.padding(horizontal = RadioHorizontalPadding, vertical = RadioVerticalPadding),
                checked = checked,
                onCheckChanged = { if (enabled) onCheckChanged(it) },
            )
        }
    }
}

@Composable
private fun contentColor(
    colors: Colors,
    checked: Boolean,
) = rememberUpdatedState(
    when (checked) {
        true -> colors.primaryShadow1
        else -> colors.primaryShadow3
    },
)

/**
 * Checked shares primaryShadow1 with contentColor, so the border of a selected row matches its
 * icon and text.
 */
@Composable
private fun borderColorWithIcon(
    colors: Colors,
    checked: Boolean,
) = rememberUpdatedState(
    when (checked) {
        true -> colors.primaryShadow1
        else -> colors.primaryShadow6
    },
)
