/*
 * Renders a full-width, tappable rounded card that shows a two-part localized title and a download
 * icon, and hands taps to the caller. `DownloadSafesConnectMac` gets a palette from `AppColor` and
 * passes it to the private `annotatedSafesConnectTitle` builder, so the card fill, border and text
 * share one set of colors.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.R

/**
 * Holds no state of its own apart from the remembered interaction source; what a tap does is
 * decided entirely by the supplied `onClick`.
 */
@Composable
fun DownloadSafesConnectMac(
    onClick: () -> Unit
) {
    AppColor { appColor ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 6.dp)
                .clip(RoundedCornerShape(10.dp))
                .drawBehind {
                    // Padding comes earlier in the modifier chain, so the fill, the border and the
                    // clipped ripple all sit inside the 32 dp side and 6 dp top/bottom margins.
                    // The 10 dp radius here matches the clip and border shapes so their edges line
                    // up.
                    drawRoundRect(
                        color = appColor.primaryShadow7,
                        cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
                    )
                }
                .border(
                    width = 1.dp,
                    color = appColor.primaryShadow4,
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the text all the width the icon leaves over, so a long title
            // wraps instead of pushing the icon out of the row.
            Text(
                text = annotatedSafesConnectTitle(appColor),
                modifier = Modifier.weight(1f).padding(8.dp),
                textAlign = TextAlign.Start,
            )
            BaseIcon(
                modifier = Modifier.padding(end = 16.dp),
                iconId = R.drawable.ic_download
            )
        }
    }
}

@Composable
private fun annotatedSafesConnectTitle(colors: Colors) = buildAnnotatedString {
    withStyle(
        SpanStyle(
            color = colors.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    ) {
        append(stringResource(R.string.download_safes_connect))
        // Both parts go into one string, so without this space they would run together.
        append(" ")
    }
    // Same color and size as the first span; only the bold weight sets the second part apart.
    withStyle(
        SpanStyle(
            color = colors.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    ) {
        append(stringResource(R.string.mac))
    }
}
