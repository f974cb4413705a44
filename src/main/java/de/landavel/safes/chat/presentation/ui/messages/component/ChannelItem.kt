package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseTextPainter
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.ChannelType
import java.util.Locale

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

        // One-to-one channels show the person's avatar, with the name's initial while it loads or
        // when it fails; group and announcement channels show their icon.
        if (groupType == ChannelType.OneToOne) {
            val initial = name?.takeIf { it.isNotEmpty() }?.substring(0, 1)?.uppercase(Locale.ROOT).orEmpty()
            val textPainter = BaseTextPainter(
                appColors.primaryShadow3,
                Size(48f, 48f),
                rememberTextMeasurer(),
                initial,
            )
            BaseAsyncImage(
                modifier = Modifier
                    .constrainAs(avatarRef, ParentStartWrapConstraintA())
                    .requiredSize(48.dp)
                    .clip(CircleShape)
                    .border(1.dp, appColors.primaryShadow5, CircleShape),
                url = avatar.orEmpty(),
                placeHolder = textPainter,
                error = textPainter,
            )
        } else {
            BaseIcon(
                modifier = Modifier
                    .constrainAs(avatarRef, ParentStartWrapConstraintB())
                    .requiredSize(48.dp),
                iconId = if (groupType == ChannelType.Announcement) R.drawable.ic_announcement_chat
                else R.drawable.ic_group_chat,
            )
        }

        Text(
            modifier = Modifier
                .constrainAs(nameRef, AvatarToTimeConstraint(avatarRef, lastMessageTimeRef))
                .padding(horizontal = 12.dp),
            text = if (isDeleted) stringResource(R.string.deleted_account) else name ?: "-",
            color = appColors.onBackground,
            style = Type.bold.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Text(
            modifier = Modifier.constrainAs(lastMessageTimeRef, NameHeightConstraint(nameRef)),
            text = lastMessageTime.orEmpty(),
            color = appColors.primaryShadow3,
            style = Type.regular.caption,
        )

        Text(
            modifier = Modifier
                .constrainAs(lastMessageRef, LastMessageConstraint(nameRef, avatarRef, unreadMessageCountRef))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            text = lastMessage.orEmpty(),
            color = appColors.primaryShadow2,
            style = Type.regular.body2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // The badge sits at the end of the last message line and shows only unread messages.
        Box(
            modifier = Modifier.constrainAs(unreadMessageCountRef, NameHeightConstraint(lastMessageRef)),
            contentAlignment = Alignment.Center,
        ) {
            if ((unreadMessageCount ?: 0) > 0) {
                Text(
                    modifier = Modifier
                        .background(appColors.primary, CircleShape)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    text = unreadMessageCount.toString(),
                    color = appColors.background,
                    style = Type.bold.caption,
                )
            }
        }
    }
}
