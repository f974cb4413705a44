/*
 * Draws a one-row week selector with a left arrow, a centred title and a right arrow, coloured
 * through the palette that AppColor supplies. The caller owns the week and its label, and the
 * arrows only invoke the given callbacks. When isLast is true, forward navigation is disabled: the
 * tap is swallowed, the ripple is dropped and the arrow is greyed.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Holds no state of its own, so the caller must pass a new title and isLast after each callback
 * for the display to change.
 */
@Composable
fun WeekPicker(
    title: String,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    isLast: Boolean,
) {
    AppColor { colors ->
        Row(
            modifier =
                Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
                    .height(DefaultSelectorHeight)
                    .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back arrow is always active with an unbounded ripple, so no lower limit on the
            // week is enforced here.
            BaseIcon(
                modifier =
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onPreviousWeek,
                    ),
                iconId = R.drawable.ic_arrow_left,
            )

            // Weight 1f gives the title all the width left between the two icons, which keeps the
            // arrows at the ends of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colors.primaryShadow2,
                style = Type.semiBold.body1,
                textAlign = TextAlign.Center,
            )

            // The next-week arrow is inert and tinted differently on the last week
            BaseIcon(
                modifier =
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (isLast) null else ripple(bounded = false),
                        onClick = {
                            if (!isLast) {
                                // Runs only when isLast is false, because the icon stays clickable
                                // on the last week and this guard alone blocks forward navigation.
                                onNextWeek()
                            }
                        },
                    ),
                iconId = R.drawable.ic_arrow_right,
                tint =
                    if (isLast) {
                        colors.primaryShadow5
                    } else {
                        Color.Unspecified
                    },
            )
        }
    }
}

/**
 * The outer 12dp padding comes before height in the modifier chain, so the row takes 72dp of
 * height in total.
 */
private val DefaultSelectorHeight = 48.dp
