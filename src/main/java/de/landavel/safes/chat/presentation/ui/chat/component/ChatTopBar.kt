/*
 * Draws a 56dp chat header with a back icon pinned to the left edge and, centred, a round avatar
 * followed by the conversation name. AppColor supplies the palette for the background, the avatar
 * border and the text. The avatar loads from a URL, and a painter showing the name's uppercase
 * initial fills the circle while it loads or if it fails. Null avatar and name values fall back to
 * empty strings, and a tap on the back icon calls onBack.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseTextPainter
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

import java.util.Locale

/**
 * A null or empty name gives an empty initial and an empty title, and a null avatar becomes an
 * empty URL string.
 */
@Composable
fun ChatTopBar(
    conversationAvatar: String?,
    conversationName: String?,
    onBack: () -> Unit,
) {
    // The Box's TopStart alignment is overridden by each child's own align, and requiredHeight
    // keeps 56dp whatever height the parent offers.
    AppColor { colors ->
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(colors.background)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .requiredHeight(56.dp)
                .imePadding()
        ) {
            // The unbounded ripple draws its circle beyond the icon's bounds, so the small back
            // target still shows tap feedback.
            BaseIcon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember {
                            // Remembering the source keeps the same interaction state across
                            // recompositions, so an ongoing ripple is not reset.
                            MutableInteractionSource()
                        },
                        indication = ripple(bounded = false),
                        onClick = onBack,
                    ),
                iconId = R.drawable.ic_chat_back,
            )
            val textMeasurer = rememberTextMeasurer()
            // This gives the painter a 36 by 36 drawing area, the same numbers as the avatar's
            // 36.dp size.
            val size = Size(36f, 36f)
            // Initial letter of the name, shown while the avatar loads or when it fails
            val name = conversationName?.takeIf { it.isNotEmpty() }
                ?.substring(startIndex = 0, endIndex = 1)?.uppercase(Locale.ROOT).orEmpty()
            // One painter serves as both placeholder and error image, so loading and failure look
            // the same. For "anna" it draws "A" on the 36 by 36 area.
            val textPainter = BaseTextPainter(
                textColor = colors.primaryShadow3,
                backgroundSize = size,
                textMeasurer = textMeasurer,
                text = name,
            )
            // The Row wraps its content and centres it in the Box, so the avatar and name sit in
            // the middle of the bar, not next to the back icon.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is clipped to a circle, then a 2dp circular border in primaryShadow5
                // is drawn around it.
                BaseAsyncImage(
                    modifier = Modifier
                        .requiredSize(size = 36.dp)
                        .clip(CircleShape)
                        .background(Color.Transparent, CircleShape)
                        .border(
                            width = 2.dp,
                            color = colors.primaryShadow5,
                            shape = CircleShape,
                        ),
                    url = conversationAvatar.orEmpty(),
                    placeHolder = textPainter,
                    error = textPainter,
                )
                // A long name stays on one line and ends in an ellipsis, starting 8dp after the
                // avatar.
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .wrapContentSize(),
                    text = conversationName.orEmpty(),
                    color = colors.onBackground,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Type.bold.h6,
                )
            }
        }
    }
}
