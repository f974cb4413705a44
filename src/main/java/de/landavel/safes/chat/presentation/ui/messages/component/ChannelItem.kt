package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.chat.domain.model.ChannelType

/**
 * Consecutive items stack into one card: only the first rounds its top corners and gets 22dp top
 * padding, and only the last gets 22dp bottom padding. The click shows no ripple because its
 * indication is null.
 */
@Composable
fun ChannelItem(
    avatar: String?,
    name: String?,
    lastMessage: String?,
    unreadMessageCount: Long?,
    lastMessageTime: String?,
    isFirstItem: Boolean,
    isLastItem: Boolean,
    onItemClick: () -> Unit,
    isDeleted: Boolean,
    groupType: ChannelType,
    isFamily: Boolean,
) = AppColor { appColors ->
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = onItemClick,
            )
            .clip(
                if (isFirstItem) {
                    // The clip uses the same shape as the background, so content drawn inside is
                    // also cut to the rounded corners.
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                    )
                } else {
                    RectangleShape
                },
            )
            .background(
                color = appColors.background,
                shape = if (isFirstItem) {
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                    )
                } else {
                    RectangleShape
                },
            )
            .padding(horizontal = 16.dp)
            .padding(
                top = if (isFirstItem) {
                    // This padding comes after the background, so the space is filled with the
                    // background colour.
                    22.dp
                } else {
                    0.dp
                },
                bottom = if (isLastItem) {
                    22.dp
                } else {
                    0.dp
                },
            ),
    ) {
        val (
            nameRef, lastMessageRef, unreadMessageCountRef,
            avatarRef, lastMessageTimeRef,
        ) = createRefs()
    }
}
