/*
 * Draws one tappable media entry for the content report: an icon stacked above a centered name.
 * Both the icon and the name color follow the item's isSelected flag. The caller supplies the
 * item, whether it is the last entry, and the click callback. The composable keeps no state of its
 * own, so it reflects the MediaItemData it was last given.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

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
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ReportMediaItem(
    isLast: Boolean,
    item: MediaItemData,
    onItemClicked: () -> Unit,
) {
    // Every entry except the last gets 50dp of end padding, which spaces entries apart when they
    // sit side by side. The last entry gets 0dp. Passing null as the indication means a tap shows
    // no ripple.
    AppColor { appColors ->
        val boxModifier = Modifier
            .padding(vertical = 20.dp)
            .padding(end = if (!isLast) 50.dp else 0.dp)
            .wrapContentSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onItemClicked,
            )
        Column(
            modifier = boxModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BaseIcon(
                modifier = Modifier.size(24.dp),
                iconId = getIcon(item),
            )
            // A selected item's name uses onBackground. An unselected one uses the dimmer
            // primaryShadow3.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = item.name,
                color = if (item.isSelected) appColors.onBackground else appColors.primaryShadow3,
                textAlign = TextAlign.Center,
                style = Type.bold.caption,
            )
        }
    }
}

/**
 * Picks a drawable from the selected or the unselected set by media type. For example, an
 * unselected WhatsApp item gets ic_unselected_whatsapp. Any type not listed, such as UNKNOWN,
 * falls to else and gets the YouTube icon from the matching set.
 */
private fun getIcon(item: MediaItemData): Int {
    return if (item.isSelected) {
        when (item.type) {
            MediaType.Calls -> R.drawable.ic_selected_calls
            MediaType.Instagram -> R.drawable.ic_selected_instagram
            MediaType.SMS -> R.drawable.ic_selected_sms
            MediaType.TikTok -> R.drawable.ic_selected_tiktok
            MediaType.WhatsApp -> R.drawable.ic_selected_whatsapp
            MediaType.Youtube -> R.drawable.ic_selected_youtube
            else -> R.drawable.ic_selected_youtube
        }
    } else {
        when (item.type) {
            MediaType.Calls -> R.drawable.ic_unselected_calls
            MediaType.Instagram -> R.drawable.ic_unselected_instagram
            MediaType.SMS -> R.drawable.ic_unselected_sms
            MediaType.TikTok -> R.drawable.ic_unselected_tiktok
            MediaType.WhatsApp -> R.drawable.ic_unselected_whatsapp
            MediaType.Youtube -> R.drawable.ic_unselected_youtube
            else -> R.drawable.ic_unselected_youtube
        }
    }
}
