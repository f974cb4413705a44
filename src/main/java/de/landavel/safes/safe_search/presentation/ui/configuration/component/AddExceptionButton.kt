/*
 * Draws a full-width button with an add icon followed by a one-line label, and hands taps to the
 * supplied callback. AppColor supplies the palette used for the fill, the border and the icon and
 * text tint.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.component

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
import de.landavel.safes.safe_search.R

@Composable
fun AddExceptionButton(
    onAddExceptionClicked: () -> Unit
) {
    AppColor { colors ->
        val radius = 10.dp
        // Modifier order matters here: clip comes before background and clickable, so both the
        // fill and the ripple stay inside the rounded corners. The border comes last and is drawn
        // over them with the same 10 dp shape.
        val buttonModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(radius))
            .background(colors.primary)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onAddExceptionClicked
            )
            .border(1.dp, colors.primaryShadow3, RoundedCornerShape(radius))

        Row(
            modifier = buttonModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_add_exception,
                tint = colors.background
            )
            // The row has no fixed height, so the 13 dp vertical padding here sets the button's
            // height. The 14 dp start padding is the gap after the icon.
            Text(
                text = stringResource(id = R.string.safe_search_add_exception),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 14.dp)
                    .padding(vertical = 13.dp),
                color = colors.background,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.semiBold.button
            )
        }
    }

}
