/*
 * Draws a row of seven equally wide, square day buttons, highlights at most one of them, and
 * reports a tap as the tapped index. DayOfWeekPicker checks the labels and lays them out.
 * DayOfWeekButton draws each label filled or plain, depending on whether its index matches
 * selected. The caller owns the selection: the picker only emits an index and redraws once the
 * caller passes a new selected value.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval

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

/**
 * Outer padding of an unselected button. It is twice the selected button's 4dp, so a plain label
 * sits in a smaller square.
 */
private val DayDefaultPadding = 8.dp
private val DefaultCornerRadius = 8.dp

@Composable
fun DayOfWeekPicker(
    modifier: Modifier = Modifier,
    days: List<String>,
    enabled: Boolean = true,
    selected: Int,
    onDaySelectChanged: (Int) -> Unit,
) {

    // Needs exactly seven labels; any other count throws IllegalStateException during composition.
    check(days.size == 7) {
        "selectedDays size must be 7, " +
            "unselected days are False " +
            "and selected days are True"
    }

    Row(
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives each button an equal share of the row width. A selected value outside
        // 0..6, such as -1, highlights no button.
        days.forEachIndexed { index, s ->
            DayOfWeekButton(
                modifier = Modifier.weight(1f),
                text = s,
                enabled = enabled,
                selected = index == selected,
                onClick = {
                    onDaySelectChanged(index)
                }
            )
        }

    }
}

@Composable
private fun DayOfWeekButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) = AppColor { appColors ->

    if (selected) {
        // Padding comes before clip and aspectRatio, so in a 48dp cell the filled square is 40dp,
        // with a 4dp gap on each side.
        val buttonModifier = modifier
            .padding(4.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(DefaultCornerRadius))
            .background(appColors.primary)
            .aspectRatio(1f/1f)

        // clickable follows aspectRatio, so taps land only on the square and not on the padding.
        // When disabled, both taps and the ripple are off.
        Box(
            modifier = buttonModifier.clickable(
                interactionSource = remember {
                    // Each branch calls remember at its own position, so switching selection gives
                    // the button a new interaction source.
                    MutableInteractionSource()
                },
                indication = if (enabled) ripple() else null,
                enabled = enabled,
                onClick = onClick
            ),
            contentAlignment = Alignment.Center,
        ) {
            // The background colour contrasts with the primary fill; primaryShadow7 dims the label
            // when disabled.
            Text(
                text = text,
                modifier = Modifier.padding(4.dp),
                color = if (enabled) appColors.background else appColors.primaryShadow7,
                style = Type.semiBold.caption,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    } else {
        // In the same 48dp cell, 8dp padding leaves a 32dp square with no background.
        val buttonModifier = modifier
            .wrapContentHeight()
            .padding(DayDefaultPadding)
            .aspectRatio(1f/1f)

        Box(
            modifier = buttonModifier.clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = if (enabled) ripple() else null,
                enabled = enabled,
                onClick = onClick
            ),
            contentAlignment = Alignment.Center,
        ) {
            // Unselected labels use primaryShadow4, and the same disabled shade as selected ones.
            Text(
                text = text,
                modifier = Modifier.padding(4.dp),
                color = if (enabled) appColors.primaryShadow4 else appColors.primaryShadow7,
                style = Type.semiBold.caption,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }


}
