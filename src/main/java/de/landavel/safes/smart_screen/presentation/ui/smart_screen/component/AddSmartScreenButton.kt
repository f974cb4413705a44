/*
 * Draws a full-width, rounded button filled with the palette's primary color, holding an add icon
 * and a one-line label, and passes taps to the caller's callback. AppColor hands its palette to
 * the lambda. Primary fills the container, and background tints the icon and the text so they
 * stand out against it. The modifier chain is built in two steps: layout and shape first, then
 * click handling on top.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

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

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

@Composable
fun AddSmartScreenButton(
    onAddScreenTimeClicked: () -> Unit
) {
    // Every color here comes from the palette that AppColor passes in, so the button follows
    // whatever that palette holds.
    AppColor { colors ->
        val containerModifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colors.primary)
        // Because clickable comes after clip, the ripple stays inside the rounded corners. Because
        // it comes after the padding, the 20dp top and 16dp side margins are not part of the touch
        // area.
        val elementModifier = containerModifier
            .clickable(
                interactionSource = remember {
                    // remember keeps the same interaction source across recompositions, so a press
                    // and its ripple are not reset partway through.
                    MutableInteractionSource()
                },
                indication = ripple(),
                onClick = onAddScreenTimeClicked
            )
        Row(
            modifier = elementModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets a bare Modifier, and the gap to the label comes from the text's 14dp
            // start padding.
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_add_rule,
                tint = colors.background,
            )
            // The button's height comes from the 13dp vertical padding on this text, not from the
            // row. maxLines = 1 keeps the label on a single line.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 14.dp)
                    .padding(vertical = 13.dp),
                text = stringResource(id = R.string.add_smart_screen),
                color = colors.background,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.semiBold.button,
            )
        }
    }
}
