/*
 * Draws a tappable row that pairs the add-child icon with the add-device label and forwards each
 * tap to a caller-supplied callback.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * The callback takes no arguments and runs on each click of the row.
 */
@Composable
fun AddDevice(
    onAddDeviceClicked: () -> Unit
) {

    // AppColor hands in the palette through this lambda, and the label takes its color from that
    // palette's onBackground entry.
    AppColor { colorPalette ->
        val source = remember { MutableInteractionSource() }

        // The whole row is the click target, so a tap on the icon or on the label runs the
        // callback. With indication set to null, no ripple or press highlight is drawn, and the
        // remembered interaction source is kept across recompositions.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { onAddDeviceClicked() }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BaseIcon(iconId = R.drawable.ic_profile_add_child)
            // The 8 dp start padding is the only gap between icon and label, and wrapContentSize
            // keeps the text at its measured size.
            Text(
                text = stringResource(R.string.add_device),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize(),
                style = Type.semiBold.caption,
                color = colorPalette.onBackground
            )
        }
    }
}
