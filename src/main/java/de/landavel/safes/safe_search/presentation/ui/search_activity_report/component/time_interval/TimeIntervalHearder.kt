/*
 * Draws a row of three equal-width tabs for choosing a time interval: daily, weekly and date.
 * TimeIntervalHeader maps each tab position to its title and access flag from TimeIntervalOptions
 * and passes them to TypeButton. TypeButton reports a tap back through onTypeChanged with the
 * tab's position. The caller owns the selected index and passes it in again as type, so the
 * highlight only moves when the caller updates that state.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval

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
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * These sizes are shared by both TypeButton styles, so selected and unselected tabs keep the same
 * size and the highlight does not shift the layout.
 */
private val DefaultVerticalPadding = 8.dp
private val DefaultHorizontalPadding = 18.dp
private val DefaultCornerRadius = 8.dp

/**
 * Any type outside 0..2 leaves every tab unselected, because no position will equal it.
 */
@Composable
fun TimeIntervalHeader(
    titles: TimeIntervalOptions.Titles,
    access: TimeIntervalOptions.Access,
    type: Int,
    onTypeChanged: (type: Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 20.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Position is both the tab index and the value sent to onTypeChanged. For example, tapping
        // the weekly tab calls onTypeChanged(1).
        for (position in 0..2) {

            val selected = position == type

            // Every position from 2 upward falls into else, but the loop stops at 2, so else only
            // ever means the date tab.
            val title = when (position) {
                0 -> titles.daily
                1 -> titles.weekly
                else -> titles.date
            }

            val available = when (position) {
                0 -> access.daily
                1 -> access.weekly
                else -> access.date
            }

            // The weight of 1f gives each of the three tabs a third of the row width. Because the
            // lambda is remembered per position and callback, TypeButton gets the same onClick
            // instance across recompositions.
            TypeButton(
                modifier = Modifier.weight(1f),
                text = title,
                enabled = available,
                selected = selected,
                onClick = remember(onTypeChanged, position) { { onTypeChanged(position) } },
            )
        }
    }
}

/**
 * A disabled button stays clickable, but its wrapped onClick does nothing. Disabled text uses
 * primaryShadow7 in both styles.
 */
@Composable
fun TypeButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    AppColor { color ->
        if (selected) {

            val interactionSource = remember { MutableInteractionSource() }

            // Clip and background come before padding, so the filled pill covers the padding.
            // Clickable comes after padding, so only the inner content area reacts to taps.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(DefaultCornerRadius))
                    .background(color.primary)
                    .padding(
                        horizontal = DefaultHorizontalPadding,
                        vertical = DefaultVerticalPadding,
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(enabled, onClick) { { if (enabled) onClick() } },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier,
                    text = text,
                    style = Type.regular.body1,
                    color = if (enabled) {
                        color.background
                    } else {
                        color.primaryShadow7
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        } else if (!selected) {

            val interactionSource = remember { MutableInteractionSource() }

            // A disabled unselected tab gets no ripple, so it shows no press feedback even though
            // its tap is swallowed.
            val indication = if (enabled) {
                ripple()
            } else {
                null
            }

            // This style has no background, so only the text colour separates it from the selected
            // pill.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(
                        horizontal = DefaultHorizontalPadding,
                        vertical = DefaultVerticalPadding,
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = remember(enabled, onClick) { { if (enabled) onClick() } },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier,
                    text = text,
                    style = Type.regular.body1,
                    color = if (enabled) {
                        color.primaryShadow4
                    } else {
                        color.primaryShadow7
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}
