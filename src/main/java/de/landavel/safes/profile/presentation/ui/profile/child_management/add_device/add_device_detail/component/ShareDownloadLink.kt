/*
 * Renders one elevated, rounded card that acts as a single tap target and reports taps through
 * onItemClicked. The card's background and text colours come from the palette value that AppColor
 * passes into its lambda. Inside, a share icon and a one-line localized label sit side by side,
 * centred horizontally and vertically.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

@Composable
fun ShareDownloadLink(onItemClicked: () -> Unit) {
    AppColor { appColor ->
        Surface(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 16.dp)
            .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(20.dp),
            color = appColor.background,
            elevation = 8.dp
        ) {
            // remember keeps the same interaction source across recompositions, so the press state
            // that the ripple tracks is not reset whenever the card recomposes.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple()
            // The Row fills the Surface, so a tap anywhere on the card runs onItemClicked, not
            // only a tap on the icon or the label. Its Top alignment is overridden for both
            // children by align(CenterVertically).
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                    ) { onItemClicked() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription marks the icon as decorative, so the label carries the
                // meaning. Color.Unspecified draws the drawable in its own colours instead of
                // tinting it.
                Icon(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 14.dp, bottom = 14.dp)
                        .align(
                            alignment = Alignment.CenterVertically
                        ),
                    tint = Color.Unspecified
                )
                // maxLines = 1 keeps the label on one line. Because no overflow is set, a longer
                // translation is cut off rather than wrapped.
                Text(
                    text = stringResource(R.string.share_download_link),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 8.dp)
                        .align(
                            alignment = Alignment.CenterVertically
                        ),
                    color = appColor.onBackground,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = Type.bold.body1,
                )
            }
        }
    }
}
