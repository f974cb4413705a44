/*
 * Shows a full-screen, centered placeholder with an image and a message explaining why data for a
 * media type is missing. It first resolves localized labels for the media type and the child's
 * platform. It then picks one of three message resources by reason and formats those labels into
 * it.
 */
package de.landavel.safes.amt.presentation.ui.content_report.no_data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.domain.model.Platform

@Composable
fun NoDataAvailable(
    childName: String,
    mediaType: MediaType,
    reason: DataNotAvailableReason,
    platform: Platform?,
) {
    // Any media type not listed here, including one added later, gets the YouTube label.
    val mediaTypeText = when (mediaType) {
        MediaType.WhatsApp -> stringResource(R.string.whatsapp)
        MediaType.TikTok -> stringResource(R.string.tiktok)
        MediaType.Instagram -> stringResource(R.string.instagram)
        MediaType.Calls -> stringResource(R.string.calls)
        MediaType.SMS -> stringResource(R.string.sms)
        else -> stringResource(R.string.youtube)
    }

    // A null platform, or one not listed, gets the "unknown" label.
    val osLimitationText = when (platform) {
        Platform.Android -> stringResource(R.string.android)
        Platform.Windows -> stringResource(R.string.windows)
        Platform.Ios -> stringResource(R.string.ios)
        else -> stringResource(R.string.unknown)
    }

    // The when covers every sealed subclass with no else, so a new reason fails to compile until
    // it gets a branch here. Only AppIsNotInstalled uses mediaTypeText and only OsLimitation uses
    // osLimitationText, though both are resolved every time.
    val text = when (reason) {
        DataNotAvailableReason.AppIsNotInstalled -> stringResource(R.string.app_is_not_installed, mediaTypeText)
        // The arguments go in the order platform label, then child name, and must match the
        // placeholders in os_limitation.
        DataNotAvailableReason.OsLimitation -> stringResource(
            R.string.os_limitation,
            osLimitationText,
            childName,
        )
        DataNotAvailableReason.NoData -> stringResource(R.string.no_data_available)
    }

    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BaseImage(
                imageId = R.drawable.pic_media_no_data,
            )

            // Bottom padding is 68.dp for Calls and 20.dp for every other media type.
            Text(
                text = text,
                style = Type.semiBold.subtitle2,
                color = colors.onBackground,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    top = 40.dp,
                    bottom = if (mediaType == MediaType.Calls) 68.dp else 20.dp,
                ),
            )
        }
    }
}
