/*
 * Draws a full-width, rounded, tappable row with a share icon and the "share pairing code" label,
 * colored from the values `AppColor` passes in. Each tap calls `onItemClicked`; the row itself
 * holds no state apart from its ripple interaction source.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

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

@Composable
fun ShareParingCode(onItemClicked: () -> Unit) {
    AppColor { appColor ->
        val source = remember { MutableInteractionSource() }
        val indication = ripple()

        // The padding comes before the clip, so the rounded background, the ripple and the touch
        // area all sit 32dp in from each side and 12dp in from top and bottom. Taps on that outer
        // margin do nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(horizontal = 32.dp)
                .clip(RoundedCornerShape(15.dp))
                .drawBehind {
                    // The 15dp corner radius matches the clip shape, so the painted background
                    // lines up with the clipped edge.
                    drawRoundRect(
                        color = appColor.background,
                        cornerRadius = CornerRadius(15.dp.toPx(), 15.dp.toPx())
                    )
                }
                .clickable(source, indication) {
                    onItemClicked()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The row's default alignment is Top, but both children override it with
            // `CenterVertically`. The null description hides the icon from screen readers, and the
            // label carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 14.dp, bottom = 14.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )

            // With `maxLines` set to 1, a long translation is cut off instead of making the row
            // taller.
            Text(
                text = stringResource(R.string.share_pairing_code),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                color = appColor.onBackground,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.bold.body1
            )

        }

    }
}
