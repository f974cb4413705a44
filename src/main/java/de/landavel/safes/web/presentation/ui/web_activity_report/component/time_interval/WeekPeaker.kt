/*
 * Draws a one-row week selector: a left arrow, a centered title and a right arrow, with each arrow
 * passing taps to the caller's callbacks. The composable keeps no week state of its own. The
 * caller supplies the title and the isLast flag, and passes new values after handling a callback.
 * Colors come from the AppColor scope that wraps the row.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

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
 * Fixed row height, applied between the outer 12.dp padding and the inner 10.dp horizontal
 * padding.
 */
private val DefaultSelectorHeight = 48.dp

@Composable
fun WeekPicker(
    title: String,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    isLast: Boolean,
) = AppColor { colors ->
    Row(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
            .height(DefaultSelectorHeight)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The previous arrow is always clickable with an unbounded ripple, and no lower limit on
        // weeks is checked here.
        BaseIcon(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onPreviousWeek,
            ),
            iconId = R.drawable.ic_arrow_left,
        )

        // weight(1.0F) gives the title all the width left after both icons, so the centered text
        // sits between the arrows.
        Text(
            modifier = Modifier
                .weight(1.0F),
            text = title,
            color = colors.primaryShadow2,
            style = Type.semiBold.body1,
            textAlign = TextAlign.Center
        )

        // On the last week the next arrow is dimmed and ignores clicks
        BaseIcon(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (isLast) null else ripple(bounded = false),
                onClick = {
                    if (!isLast) {
                        // The isLast check also sits inside the lambda, because the clickable
                        // modifier stays attached even when the ripple is removed.
                        onNextWeek()
                    }
                },
            ),
            iconId = R.drawable.ic_arrow_right,
            tint = if (isLast) colors.primaryShadow5 else Color.Unspecified,
        )
    }
}
