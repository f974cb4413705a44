/*
 * Draws a full-width, rounded, tappable row with a share icon and a one-line share-link label, and
 * reports each tap to the caller through onItemClicked. The AppColor lambda supplies appColor,
 * whose background fills the row and whose onBackground colors the label. The fill is painted in
 * drawBehind, and the row is clipped to the same 10 dp corners, so the fill and the press ripple
 * stay inside one rounded shape.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * The row holds no state beyond the remembered interaction source, and the caller decides what a
 * tap does.
 */
@Composable
fun ShareDownloadLink(onItemClicked: () -> Unit) {
    AppColor { appColor ->

        val interactionSource = remember { MutableInteractionSource() }
        // The remembered interaction source and this ripple go together to clickable, so presses
        // show a ripple on the row.
        val indication = ripple()

        // Padding comes before clip and clickable, so the 32 dp horizontal and 12 dp vertical
        // margins stay outside the rounded, tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 12.dp)
                .clip(RoundedCornerShape(10.dp))
                .drawBehind {
                    // The radius is converted to pixels in the draw scope and matches the 10 dp
                    // clip shape, so the edges of the fill and the clip line up.
                    drawRoundRect(
                        appColor.background,
                        cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
                    )
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onItemClicked() }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each child centers itself vertically, which overrides the row's Top alignment, and
            // the Unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, top = 13.dp, bottom = 13.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )
            // The label stays on one line, and Arrangement.Center centers the icon and label
            // together as one group.
            Text(
                text = stringResource(R.string.share_link),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 4.dp, end = 10.dp)
                    .align(Alignment.CenterVertically),
                color = appColor.onBackground,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.bold.body1
            )
        }
    }
}
