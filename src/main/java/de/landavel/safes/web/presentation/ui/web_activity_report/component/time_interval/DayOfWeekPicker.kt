/*
 * Draws a row of seven tappable day labels in which at most one index is highlighted, and reports
 * taps back to the caller as an index. DayOfWeekPicker checks the label count and lays out the
 * row. Each label goes to DayOfWeekButton, which draws either a filled rounded square or a plain
 * square. The picker keeps no selection state, so the caller must pass the new selected value back
 * in after onDaySelectChanged fires.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun DayOfWeekPicker(
    modifier: Modifier = Modifier,
    days: List<String>,
    enabled: Boolean = true,
    selected: Int,
    onDaySelectChanged: (Int) -> Unit,
) {
    // check throws IllegalStateException when the list does not hold exactly seven labels, so a
    // six-entry list fails during composition.
    check(days.size == 7) { "selectedDays size must be 7, unselected days are False and selected days are True" }

    Row(
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Matching is by position, so a selected value outside 0..6 (for example -1) highlights no
        // button, and weight(1f) gives each of the seven buttons an equal share of the width.
        days.forEachIndexed { index, text ->
            DayOfWeekButton(
                modifier = Modifier.weight(1f),
                text = text,
                enabled = enabled,
                selected = index == selected,
            ) { onDaySelectChanged(index) }
        }
    }
}

@Composable
private fun DayOfWeekButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Both branches take their colors from the palette object that AppColor passes to this lambda.
    AppColor { color ->
        if (selected) {
            // Padding comes before clip and background, so the 4.dp gap stays unfilled, and
            // clipping before clickable keeps the ripple inside the rounded corners.
            Box(
                modifier = modifier
                    .padding(4.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(DefaultCornerRadius))
                    .background(color.primary)
                    .aspectRatio(1f)
                    .clickable(
                        enabled = enabled,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (enabled) ripple() else null,
                        onClick = onClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The label uses the background color so it stands out on the primary fill, and
                // switches to primaryShadow7 when the picker is disabled.
                Text(
                    text = text,
                    modifier = Modifier.padding(4.dp),
                    color = if (enabled) color.background else color.primaryShadow7,
                    style = Type.semiBold.caption,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        } else {
            // The unselected button has no clip or fill and uses 8.dp padding instead of 4.dp,
            // which makes its square smaller than the selected one.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(DayDefaultPadding)
                    .aspectRatio(1f)
                    .clickable(
                        enabled = enabled,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (enabled) ripple() else null,
                        onClick = onClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier.padding(4.dp),
                    text = text,
                    color = if (enabled) color.primaryShadow4 else color.primaryShadow7,
                    style = Type.semiBold.caption,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Outer padding around an unselected day button.
 */
private val DayDefaultPadding = 8.dp
/**
 * Corner radius of the filled square on the selected day.
 */
private val DefaultCornerRadius = 8.dp
