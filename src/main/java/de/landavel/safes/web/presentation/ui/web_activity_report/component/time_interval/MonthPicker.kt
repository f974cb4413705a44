/*
 * Draws a month selector row with a back arrow, the caller's title and a forward arrow. The caller
 * owns the current month and supplies the title. This component only reports arrow taps through
 * onPreviousMonth and onNextMonth. The back arrow always forwards its tap; isLast affects only the
 * forward arrow.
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
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The title is shown as given, and no month arithmetic happens here, so changing months needs new
 * arguments from the caller.
 */
@Composable
fun MonthPicker(
    title: String,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    isLast: Boolean,
) {
    // AppColor supplies the theme palette as colors, used for the title color and the disabled
    // arrow tint. The vertical padding comes before height, so the 48dp height holds the arrows
    // and title and the row takes about 72dp in total. The horizontal padding is applied inside
    // that box.
    AppColor { colors ->
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth()
                .height(DefaultSelectorHeight)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The unbounded ripple can spread past the small icon bounds. Each arrow remembers its
            // own interaction source, so pressing one never shows feedback on the other.
            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false
                        ),
                        onClick = onPreviousMonth
                    ),
                iconId = R.drawable.ic_arrow_left
            )
            // weight(1f) gives the title all the width left between the two icons, so the arrows
            // stay at the edges and the centred text sits midway between them.
            Text(
                modifier = Modifier.weight(1f),
                color = colors.primaryShadow2,
                text = title,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )
            // The last month has no next one: the arrow is tinted as disabled and ignores clicks
            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (isLast) null else ripple(
                            bounded = false
                        ),
                        onClick = { if (isLast.not()) onNextMonth() }
                    ),
                iconId = R.drawable.ic_arrow_right,
                tint = if (isLast) colors.primaryShadow5 else Color.Unspecified
            )
        }
    }
}

/**
 * This is the height of the row's content area only, not counting its 12dp vertical padding.
 */
private val DefaultSelectorHeight = 48.dp
