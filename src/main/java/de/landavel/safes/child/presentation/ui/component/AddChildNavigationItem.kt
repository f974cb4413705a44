/*
 * Draws a fixed-size white tile with rounded corners, showing an add-device icon above a centred
 * label, and passes taps to onAddChildClick. Colors come from the AppColor scope, and only the
 * label uses them.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R

@Composable
fun AddChildNavigationItem(
    onAddChildClick: () -> Unit
) {

    AppColor { colors ->
        val interactionSource = remember { MutableInteractionSource() }

        // Modifier order matters here. Padding comes before the required size, so the 6dp
        // horizontal gap lies outside the 70x100dp box. Clip comes before background and
        // clickable, so both the white fill and the ripple stay inside the 10dp rounded corners.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .requiredHeight(100.dp)
                .requiredWidth(70.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onAddChildClick
                )
        ) {
            BaseIcon(
                iconId = R.drawable.ic_add_new_child_device
            )
            // The two padding calls add up to 8dp on top and 8dp on each side. That leaves 70 - 16
            // = 54dp of width for the centred label.
            Text(
                text = stringResource(id = R.string.add_new_device),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 8.dp),
                style = Type.semiBold.overline,
                color = colors.onBackground,
                textAlign = TextAlign.Center,
            )
        }
    }
}
