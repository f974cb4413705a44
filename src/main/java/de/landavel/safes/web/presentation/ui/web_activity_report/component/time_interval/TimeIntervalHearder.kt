/*
 * Draws a row of three equal-width buttons for choosing a time interval and reports the chosen
 * index through a callback. TimeIntervalHeader maps each index from 0 to 2 to a title and an
 * access flag. It marks as selected the button whose index equals type. TypeButton draws the
 * selected button as a filled rounded pill and the others as plain text. Neither function holds
 * state, so the caller must pass the new index back in as type after onTypeChanged for the
 * highlight to move.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Both branches of TypeButton apply the same padding, so a button keeps its size when its
 * selection changes. In the selected branch the padding comes after the background, so the fill
 * reaches past the text by these amounts.
 */
private val DefaultVerticalPadding = 8.dp
private val DefaultHorizontalPadding = 18.dp
private val DefaultCornerRadius = 8.dp

@Composable
internal fun TimeIntervalHeader(
    titles: TimeIntervalOptions.Titles,
    access: TimeIntervalOptions.Access,
    type: Int,
    onTypeChanged: (Int) -> Unit
) {

    // Each child gets weight(1f), so each of the three buttons takes one third of the width left
    // after the 12dp horizontal padding.
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 20.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 0 = daily, 1 = weekly, 2 = date
        (0..2).forEach { n ->
            TypeButton(
                modifier = Modifier.weight(1f),
                text = when (n) {
                    0 -> titles.daily
                    1 -> titles.weekly
                    2 -> titles.date
                    else -> titles.daily
                },
                enabled = when (n) {
                    // The else branches only make these when expressions exhaustive over Int,
                    // since n never leaves 0..2.
                    0 -> access.daily
                    1 -> access.weekly
                    2 -> access.date
                    else -> false
                },
                selected = (n == type),
                onClick = { onTypeChanged(n) }
            )
        }
    }

}

@Composable
fun TypeButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    AppColor { appColors: Colors ->
        if (selected) {
            // Clipping before the background rounds the filled area. The indication is null, so
            // pressing the selected button shows no ripple. A disabled button still takes clicks,
            // but the guard in the onClick lambda stops them from reaching onClick.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(DefaultCornerRadius))
                    .background(appColors.primary)
                    .padding(horizontal = DefaultHorizontalPadding, vertical = DefaultVerticalPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { if (enabled) onClick() },
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier,
                    text = text,
                    style = Type.regular.body1,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = when {
                        // An enabled selected label uses the background color to stand out against
                        // the primary fill. A disabled label is primaryShadow7 in both branches.
                        enabled -> appColors.background
                        else -> appColors.primaryShadow7
                    }
                )
            }
        } else {
            // Without a clip or background, an unselected button is bare text. The ripple appears
            // only when enabled, so a disabled option gives no press feedback.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(horizontal = DefaultHorizontalPadding, vertical = DefaultVerticalPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (enabled) ripple() else null,
                        onClick = { if (enabled) onClick() },
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier,
                    text = text,
                    style = Type.regular.body1,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = when {
                        // An enabled unselected label uses primaryShadow4, so only the selected
                        // one is drawn in the contrasting background color.
                        enabled -> appColors.primaryShadow4
                        else -> appColors.primaryShadow7
                    }
                )
            }
        }
    }
}
