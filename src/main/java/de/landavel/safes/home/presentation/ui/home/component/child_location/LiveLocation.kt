/*
 * Draws a full-width, centred row holding a localized caption and an arrow image, and reports any
 * tap on the row to the caller through the given callback.
 */
package de.landavel.safes.home.presentation.ui.home.component.child_location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

@Composable
fun LiveLocation(
    onLiveLocationClicked: () -> Unit
) {
    AppColor{ appColors ->
        val interactionSource = remember { MutableInteractionSource() }

        // The whole row, not just the text, is the tap target; `indication = null` removes any
        // visual press feedback, and the remembered interaction source keeps the same instance
        // across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onLiveLocationClicked
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 4dp end padding is the only gap between the caption and the arrow, since the row
            // has no spacing of its own.
            Text(
                text = stringResource(id = R.string.home_live_location),
                modifier = Modifier.padding(end = 4.dp),
                color = appColors.primaryShadow3,
                style = Type.medium.caption
            )

            // The arrow is not clickable on its own; its taps go through the row's handler.
            BaseImage(
                imageId = R.drawable.ic_home_arrow_more
            )
        }
    }
}
