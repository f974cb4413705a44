/*
 * Renders a full-width, rounded, clickable card that shows a two-part label and a download icon at
 * its trailing end. DownloadSafesConnectWindows gets its palette from AppColor, builds one
 * modifier chain for the card's spacing, shape, fill, outline and tap handling, and passes the
 * same palette to annotatedTitle to color the text. The caller's onClick fires on a tap anywhere
 * on the card.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component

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
import androidx.compose.ui.unit.sp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.R
import androidx.compose.ui.unit.dp

@Composable
fun DownloadSafesConnectWindows(
    onClick: () -> Unit
) {
    // Modifier order matters here: the padding comes before clip, so the 32 dp and 6 dp gaps stay
    // outside the card, and clickable comes after clip, so the ripple stays inside the rounded
    // shape.
    AppColor { appColor ->
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(10.dp))
            .drawBehind {
                // The fill is painted behind the content, and its 10 dp corner radius matches the
                // clip and border shapes so the fill and outline line up.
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
            )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // weight(1f) gives the text all the width the icon leaves, so long text wraps instead
            // of pushing the icon out.
            Text(
                text = annotatedTitle(colors = appColor),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
            )
            BaseIcon(
                iconId = R.drawable.ic_download,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }
}

/**
 * This is composable because stringResource must be read during composition. Both spans share size
 * and color and differ only in weight.
 */
@Composable
private fun annotatedTitle(colors: Colors) = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            fontSize = 16.sp,
            color = colors.onBackground,
            fontWeight = FontWeight.Normal
        )
    ) {
        append(stringResource(R.string.download_safes_connect))
        // The space sits inside the normal-weight span and separates it from the bold one.
        append(" ")
    }
    withStyle(
        style = SpanStyle(
            fontSize = 16.sp,
            color = colors.onBackground,
            fontWeight = FontWeight.Bold
        )
    ) {
        append(stringResource(R.string.windows))
    }
}
