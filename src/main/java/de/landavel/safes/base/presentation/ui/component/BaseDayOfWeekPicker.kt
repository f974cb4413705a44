/*
 * Draws a row of seven equal-width square day buttons and reports taps by index.
 * BaseDayOfWeekPicker checks that there are seven labels, then turns each label into a
 * DayOfWeekButton. Only the button whose index equals selected is drawn filled with the primary
 * color. Each tap sends that button's index to onDaySelectChanged, and the caller passes the new
 * index back as selected so the highlight moves.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
import de.landavel.safes.base.presentation.ui.theme.Type

private val DefaultSelectorHeight = 48.dp
/**
 * Outer padding around each unselected button, so its square is drawn smaller than the selected
 * one.
 */
private val DayDefaultPadding = 8.dp
/**
 * Corner radius that is clipped only onto the selected button's filled square.
 */
private val DefaultCornerRadius = 8.dp

@Composable
fun BaseDayOfWeekPicker(
    modifier: Modifier = Modifier,
    days: List<String>,
    enabled: Boolean = true,
    selected: Int,
    onDaySelectChanged: (index: Int) -> Unit
) {

    // Exactly seven labels are required, and any other count throws IllegalStateException. A
    // selected value outside 0..6, such as -1, simply highlights no button.
    if (days.size != 7) error("selectedDays size must be 7, unselected days are False and selected days are True")

    Row(
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives each label an equal share of the width. On a 360dp-wide row, the 12dp
        // padding leaves 336dp, which is 48dp per cell.
        days.forEachIndexed { index, day ->
            DayOfWeekButton(
                modifier = Modifier.weight(1f),
                text = day,
                enabled = enabled,
                selected = index == selected,
            ) {
                onDaySelectChanged.invoke(index)
            }
        }
    }
}

/**
 * aspectRatio(1f) turns each cell into a square. In a 48dp cell, the 4dp padding leaves a 40dp
 * selected square, while the 8dp padding leaves a 32dp unselected one.
 */
@Composable
private fun DayOfWeekButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // AppColor's lambda supplies the palette. enabled changes only the ripple and the text color.
    AppColor { appColors ->
        if (selected) {
            // selected button
            Box(
                modifier = modifier
                    .padding(4.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(DefaultCornerRadius))
                    .background(appColors.primary)
                    .aspectRatio(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (enabled) ripple() else null,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Padding comes before clip and background, so the colored square sits inset from
                // the cell edges.
                Text(
                    modifier = Modifier.padding(4.dp),
                    text = text,
                    color = if (enabled) appColors.background else appColors.primaryShadow7,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Type.semiBold.caption
                )
            }
        } else {
            // un-selected button
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(DayDefaultPadding)
                    .aspectRatio(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (enabled) ripple() else null,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Without a background, only this text color marks the day as unselected:
                // primaryShadow4 when enabled and primaryShadow7 when disabled.
                Text(
                    modifier = Modifier.padding(4.dp),
                    text = text,
                    color = if (enabled) appColors.primaryShadow4 else appColors.primaryShadow7,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Type.semiBold.caption
                )
            }
        }
    }
}
