/*
 * Renders one row of the new-message contact list: a circular avatar, the contact's name and an
 * expand icon, followed by a divider unless the row is the last. Taps go to onItemClick, but only
 * while loading is false, and the name and icon are dimmed during loading. The avatar is loaded
 * from the contact's URL, and a painted initial shows while it loads or if it fails.
 */
package de.landavel.safes.chat.presentation.ui.new_message.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseTextPainter
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.ChatContact
import java.util.Locale

/**
 * The body runs inside AppColor, whose lambda supplies the colors palette used for every tint
 * below.
 */
@Composable
fun ContactItem(
    isLastItem: Boolean,
    contact: ChatContact,
    onItemClick: () -> Unit,
    loading: Boolean,
) = AppColor { colors ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps the same interaction source across recompositions, and with indication =
        // null below, the row shows no ripple or press highlight.
        val interactionSource = remember { MutableInteractionSource() }
        // The click lambda checks loading when the tap happens, so taps made while loading are
        // dropped, not queued for later.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { if(!loading) onItemClick() }
                )
                .padding(horizontal = 30.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // First letter of the name, drawn while the avatar loads or when it fails
            val fallback = contact.name
                ?.takeIf { it.isNotEmpty() }
                ?.substring(startIndex = 0, endIndex = 1)
                ?.uppercase(Locale.ROOT)
                .orEmpty()

            // This one painter serves as both the placeholder and the error image; a null or empty
            // name gives it an empty string to draw.
            val textPainter = BaseTextPainter(
                colors.primaryShadow3,
                Size(50f, 50f),
                rememberTextMeasurer(),
                fallback,
            )

            // A null avatar becomes an empty URL. The image is clipped to a circle before the
            // border is drawn, so the border follows the same circle.
            BaseAsyncImage(
                modifier = Modifier
                    .requiredSize(50.dp)
                    .clip(CircleShape)
                    .border(
                        width = 1.dp,
                        color = colors.primaryShadow5,
                        shape = CircleShape
                    ),
                url = contact.avatar.orEmpty(),
                placeHolder = textPainter,
                error = textPainter,
            )

            // A null name shows "-", but an empty name shows empty text. weight(1f) takes the
            // remaining width, which pushes the icon to the row's end.
            Text(
                text = contact.name ?: "-",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                color = colors.onBackground.copy(alpha = if(loading) 0.7f else 1f),
                textAlign = TextAlign.Start,
                style = Type.semiBold.body1
            )

            // Uses the same 0.7 alpha as the name, so the whole row fades together while loading.
            BaseIcon(
                modifier = Modifier.alpha(if(loading) 0.7f else 1f),
                iconId = R.drawable.ic_chat_expand_more
            )

        }

        // Every row except the last gets a divider, so the list has no trailing line.
        if (!isLastItem)
            Divider(
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 12.dp)
                    .height(1.dp),
                color = colors.primaryShadow6
            )
    }
}
