/*
 * Draws a full-width rounded card with a share icon and a one-line label, and calls the given
 * callback when the card is tapped. The colors come from the object that AppColor passes into its
 * block as `it`.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

@Composable
fun ShareParingCode(onItemClicked: () -> Unit) = AppColor {
    // The padding is set in the modifier handed to Surface, so it sits outside the Surface's own
    // background and shape. The 32dp/16dp therefore works as a margin around the colored card, not
    // as inner spacing.
    Surface(
        modifier = Modifier
            .then(Modifier.fillMaxWidth())
            .then(
                Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .padding(horizontal = 32.dp, vertical = 16.dp)
            ),
        shape = RoundedCornerShape(15.dp),
        color = it.background
    ) {
        // The whole Row is clickable and fills the card, so a tap anywhere on it shows the ripple
        // and calls onItemClicked. The remembered interaction source stays the same across
        // recompositions.
        Row(
            Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onItemClicked() }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription makes screen readers skip the icon and rely on the label.
            // Color.Unspecified keeps the drawable's own colors, and the 14dp top and bottom
            // padding sets the card's minimum height.
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 14.dp, bottom = 14.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )
            // Each child centers itself vertically, which overrides the Row's Top alignment;
            // maxLines = 1 cuts off long translations instead of wrapping.
            Text(
                text = stringResource(id = R.string.share_pairing_code),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                color = it.onBackground,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.bold.body1
            )
        }
    }
}
