/*
 * Draws a one-row month selector with a left arrow, a centered title and a right arrow. The caller
 * owns the month state: this composable only shows `title` and reports taps through
 * `onPreviousMonth` and `onNextMonth`. The previous arrow is always active. When `isLast` is true,
 * the next arrow is drawn with the dimmer `primaryShadow5` tint, shows no ripple and ignores taps.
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
 * Fixed row height, so the selector keeps the same height whatever the icon or text size.
 */
private val DefaultSelectorHeight = 48.dp

@Composable
fun MonthPicker(
    title: String,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    isLast: Boolean
) {
    // The `appColors` passed into this lambda supply the title color and the tint for the disabled
    // arrow.
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth()
                .height(DefaultSelectorHeight)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // `remember` keeps one interaction source across recompositions. An unbounded ripple
            // lets the press feedback spread past the small icon's bounds.
            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onPreviousMonth
                    ),
                iconId = R.drawable.ic_arrow_left
            )

            // `weight(1f)` gives the title all the width left between the two icons, so the
            // centered text stays between the arrows however long it is.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = appColors.primaryShadow2,
                style = Type.semiBold.body1,
                textAlign = TextAlign.Center
            )

            // Dropping the ripple removes the visual feedback, but the guard in the click lambda
            // is what actually blocks the call. With `isLast` false, the tint is
            // `Color.Unspecified`.
            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (isLast) null else ripple(bounded = false),
                    ) {
                        // The last month has no next month to move to
                        if (!isLast) onNextMonth()
                    },
                iconId = R.drawable.ic_arrow_right,
                tint = if (isLast) appColors.primaryShadow5 else Color.Unspecified
            )
        }
    }
}
