/*
 * Draws a full-width, rounded button for adding an exception on the app monitoring configuration
 * screen, with an add icon and a one-line label centred side by side. Tapping anywhere on the row
 * calls the caller's onAddExceptionClicked, so the button holds no state of its own and leaves all
 * handling to the caller. Colours come from the palette that AppColor passes in.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Add Exception CTA for app monitoring configuration screen.
 */
@Composable
fun AddExceptionButton(
    onAddExceptionClicked: () -> Unit
) {
    // The palette's primary colour fills the button, and its background colour tints both the icon
    // and the label, so the content contrasts with the fill.
    AppColor { colors ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(color = colors.primary)
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onAddExceptionClicked
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_amt_add,
                tint = colors.background
            )
            // The two paddings stack: the start padding leaves a 10dp gap after the icon, and the
            // 13dp vertical padding sets the row's height. With maxLines set to 1, a long label
            // cannot make the button taller.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp)
                    .padding(vertical = 13.dp, horizontal = 0.dp),
                text = stringResource(id = R.string.blocked_content_add_exception),
                color = colors.background,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.semiBold.button
            )
        }
    }
}
