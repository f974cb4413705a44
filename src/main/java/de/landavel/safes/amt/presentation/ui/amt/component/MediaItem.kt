/*
 * Draws one selectable media entry as a tappable column with an icon above a centered caption. The
 * entry's isSelected flag drives both the caption color and which drawable getIcon returns, so the
 * two always switch together. Taps are handed to onItemClicked; nothing here changes the
 * selection, so the look changes only when the caller passes new data.
 */
package de.landavel.safes.amt.presentation.ui.amt.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun MediaItem(
    item: MediaItemData,
    onItemClicked: () -> Unit
) {
    // AppColor hands its palette to this lambda, and here it is used only to color the caption.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .wrapContentSize()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = onItemClicked
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseIcon(
                Modifier.size(24.dp),
                getIcon(item)
            )

            Text(
                text = item.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = if (item.isSelected) {
                    appColors.onBackground
                } else {
                    appColors.primaryShadow3
                },
                textAlign = TextAlign.Center,
                style = Type.bold.caption,
            )
        }
    }
}

/**
 * Checks isSelected first to choose the selected or unselected drawable set, then maps the media
 * type within that set. For example, Instagram unselected gives ic_unselected_instagram. Any type
 * outside the six listed gets the YouTube drawable of the chosen set.
 */
private fun getIcon(item: MediaItemData): Int {
    val type = item.type

    return when {
        item.isSelected -> {
            when (type) {
                MediaType.WhatsApp -> R.drawable.ic_selected_whatsapp
                MediaType.Instagram -> R.drawable.ic_selected_instagram
                MediaType.Youtube -> R.drawable.ic_selected_youtube
                MediaType.TikTok -> R.drawable.ic_selected_tiktok
                MediaType.SMS -> R.drawable.ic_selected_sms
                MediaType.Calls -> R.drawable.ic_selected_calls
                else -> R.drawable.ic_selected_youtube
            }
        }

        else -> {
            when (type) {
                MediaType.WhatsApp -> R.drawable.ic_unselected_whatsapp
                MediaType.Instagram -> R.drawable.ic_unselected_instagram
                MediaType.Youtube -> R.drawable.ic_unselected_youtube
                MediaType.TikTok -> R.drawable.ic_unselected_tiktok
                MediaType.SMS -> R.drawable.ic_unselected_sms
                MediaType.Calls -> R.drawable.ic_unselected_calls
                else -> R.drawable.ic_unselected_youtube
            }
        }
    }
}
