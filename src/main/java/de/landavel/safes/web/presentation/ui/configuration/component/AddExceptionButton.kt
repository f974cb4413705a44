/*
 * Draws a full-width rounded button with an add icon and a one-line label on the primary colour,
 * and reports taps through the callback passed in; it keeps no state of its own.
 */
package de.landavel.safes.web.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

@Composable
fun AddExceptionButton(
    onAddExceptionClicked: () -> Unit
) {
    AppColor { colors ->
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order matters: clip comes before background and clickable, so the fill and the
        // ripple stay inside the 10 dp rounded corners, and the border is drawn with the same
        // shape on top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.primary)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onAddExceptionClicked
                )
                .border(1.dp, colors.primaryShadow3, RoundedCornerShape(10.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets colors.background, the same colour as the label, so both stand out
            // against the primary fill.
            BaseIcon(
                Modifier,
                R.drawable.ic_add_exception,
                colors.background
            )
            // The 14 dp start padding spaces the label from the icon, the 13 dp vertical padding
            // sets the button's height, and maxLines = 1 keeps long text on a single line.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 14.dp)
                    .padding(vertical = 13.dp),
                text = stringResource(id = R.string.web_filter_add_exception),
                color = colors.background,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.semiBold.button
            )
        }
    }
}
