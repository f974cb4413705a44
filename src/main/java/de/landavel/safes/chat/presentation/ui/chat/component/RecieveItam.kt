/*
 * Draws one received chat message as a row, with a round avatar on the left and a rounded bubble
 * beside it. The bubble holds an optional sender name, the message text and the time. The avatar
 * loads from the sender's avatar URL, and a painter built from the sender's initial serves as both
 * placeholder and error image. All content is built inside the AppColor callback, so every color
 * comes from the appColors it passes in.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseTextPainter
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.domain.model.Message

/**
 * When isPvChannel is true the bubble shows only message and time; otherwise the sender name heads
 * it.
 */
@Composable
fun ReceiveItem(item: Message, isPvChannel: Boolean) {
    // The row takes 80% of the width left after the 16dp side padding, because the padding is
    // applied before fillMaxWidth.
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The measurer is remembered across recompositions and handed to BaseTextPainter; for
            // senderName "anna" the painter gets "A", and for a null or empty name it gets "".
            val measurer = rememberTextMeasurer()

            // Fallback avatar: first letter of the sender's name
            val textPainter = BaseTextPainter(
                appColors.primaryShadow3,
                Size(43f, 43f),
                measurer,
                item.senderName?.takeIf { it.isNotEmpty() }?.substring(0, 1)
                    ?.uppercase() ?: ""
            )

            // The 8dp top padding lowers the avatar inside the row; clipping and the 2dp border
            // both use CircleShape, so the ring follows the clipped edge.
            BaseAsyncImage(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .requiredSize(43.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent, CircleShape)
                    .border(
                        width = 2.dp,
                        color = appColors.primaryShadow5,
                        shape = CircleShape
                    ),
                url = item.senderAvatar.orEmpty(),
                error = textPainter,
                placeHolder = textPainter,
            )
            // The background comes before padding(16.dp), so the bubble color fills the inner
            // padding; the 2dp bottomStart corner gives a sharp corner on the side facing the
            // avatar.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize()
                    .background(
                        appColors.background,
                        RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp,
                            bottomEnd = 24.dp,
                            bottomStart = 2.dp
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null sender name is shown as "-".
                if (!isPvChannel) Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = "${item.senderName ?: "-"}",
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.bold.caption
                )
                Text(
                    text = "${item.message}",
                    color = appColors.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.regular.body2
                )
                // The time is shown as its string form, in the primary color at 60% alpha.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "${item.time}",
                    color = appColors.primary.copy(alpha = 0.6f),
                    textAlign = TextAlign.Start,
                    style = Type.regular.caption
                )
            }
        }
    }
}
