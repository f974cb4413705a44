/*
 * Draws one notification as a card row: an avatar or screen-time icon, an optional red critical
 * badge, the title, optional searched phrases, the time, and an optional call-to-action row. A
 * ConstraintLayout places the icon box at the top start, with the title and badge to its right and
 * a column of secondary text under the title. Taps reach the caller only through the
 * call-to-action text, which passes the notification's cta to onNotificationClick. The first and
 * last flags change only the background shape, so a list can draw its items as one rounded block.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.notification.domain.model.NotificationCta
import de.landavel.safes.notification.domain.model.NotificationType

/**
 * The caller supplies isFirstItem and isLastItem from the item's list position.
 * onNotificationClick is invoked only when the notification has a non-null cta and its label is
 * tapped.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    onNotificationClick: (NotificationCta) -> Unit,
    isFirstItem: Boolean,
    isLastItem: Boolean,
) {
    // Modifier order matters here. The 12dp side padding and 16dp top padding come first, so they
    // lie outside the clipped background and leave a gap above every item. The final 12dp padding
    // lies inside the background and insets the content.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp)
                .clip(
                    RoundedCornerShape(
                        10.dp,
                    ),
                )
                .background(
                    shape = when {
                        // The first match wins, so an item that is both first and last gets only
                        // rounded top corners in its background shape.
                        isFirstItem -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        isLastItem -> RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                        else -> RectangleShape
                    },
                    color = appColors.background,

                    )
                .padding(
                    12.dp,
                ),
        ) {
            // The critical reference is constrained only when the notification is critical.
            // Otherwise it stays unused.
            val (image, critical, title, bodyColumn) = createRefs()
            // The box is 42dp while its images are 40dp. This leaves a small margin that the
            // bottom-end badge icon can sit in.
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
            ) {
                // Screen-time notifications show one fixed drawable. Every other type shows the
                // avatar with a small type icon over its corner.
                if (notification.type == NotificationType.ScreenTime) {
                    BaseIcon(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .align(Alignment.TopCenter),
                        iconId = R.drawable.ic_notification_screen_usage,
                    )
                } else {
                    // A null avatar is turned into a string by orEmpty before it is passed on. The
                    // same child-avatar drawable is given as both placeholder and error image.
                    BaseAsyncImage(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .align(Alignment.TopCenter),
                        url = notification.avatar.orEmpty(),
                        placeHolderId = R.drawable.ic_notification_child_avatar,
                        errorId = R.drawable.ic_notification_child_avatar,
                    )
                    // The border uses the card's background colour, so it draws a ring that
                    // separates the 16dp badge from the avatar under it.
                    BaseIcon(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .align(Alignment.BottomEnd)
                            .border(
                                1.5.dp,
                                appColors.background,
                                CircleShape,
                            ),
                        iconId = notification.icon,
                    )
                }
            }
            // The badge and the title are both linked to parent top and image end, so they start
            // at the same point and the badge overlaps the title.
            if (notification.isCritical) {
                Text(
                    text = stringResource(id = R.string.critical),
                    modifier = Modifier
                        .constrainAs(critical) {
                            top.linkTo(parent.top)
                            start.linkTo(image.end)
                        }
                        .clip(
                            shape = RoundedCornerShape(4.dp),
                        )
                        .background(
                            appColors.error,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(
                            horizontal = 12.dp,
                            vertical = 4.dp,
                        )
                        .wrapContentSize(),
                    color = appColors.primaryShadow7,
                    textAlign = TextAlign.Center,
                    style = Type.medium.overline,
                )
            }
            // The critical branch uses the padded title text, and the non-critical branch uses the
            // plain title.
            Text(
                // Leading spaces leave room for the critical badge drawn over the title's start
                text = if (notification.isCritical) {
                    "                 ${notification.title}"
                } else {
                    notification.title
                },
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(image.end)
                        end.linkTo(parent.end)
                        // fillToConstraints stretches the title between the image end and the
                        // parent end, so long titles wrap instead of running past the card.
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = if (notification.isCritical) 0.dp else 6.dp),
                color = appColors.onBackground,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                style = Type.medium.subtitle2,
            )
            // The column starts at the title's start, so its text lines up under the title. Each
            // child adds its own 6dp start padding.
            Column(
                modifier = Modifier
                    .constrainAs(bodyColumn) {
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            ) {
                // The searched-phrases line appears only when that value is non-null.
                notification.searchedPhrases?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 6.dp, top = 4.dp),
                        color = appColors.primaryShadow2,
                        textAlign = TextAlign.Start,
                        style = Type.medium.overline,
                    )
                }
                // The time is always shown, directly under the title or under the searched
                // phrases.
                Text(
                    text = notification.time,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp, top = 4.dp),
                    color = appColors.primaryShadow3,
                    textAlign = TextAlign.Start,
                    style = Type.medium.overline,
                )
                // A null cta hides both the divider and the action row. Inside this block, it
                // refers to the cta value.
                notification.cta?.let {
                    Divider(
                        modifier = Modifier
                            .padding(
                                top = 12.dp,
                                bottom = 8.dp,
                            )
                            .fillMaxWidth(),
                        color = appColors.primaryShadow6,
                        thickness = 1.dp,
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // remember keeps the same interaction source across recompositions. Paired
                        // with a null indication, the tap shows no ripple.
                        val source = remember { MutableInteractionSource() }
                        // If ctaId is null, the label gets an empty string through orEmpty. The
                        // label still fills the row width and stays clickable.
                        Text(
                            text = notification.ctaId?.let { stringResource(id = it) }.orEmpty(),
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = source,
                                    indication = null,
                                ) {
                                    // The click lambda has no parameter of its own, so it here is
                                    // the cta from the enclosing let. That cta is what the caller
                                    // receives.
                                    onNotificationClick.invoke(it)
                                },
                            color = appColors.info,
                            textAlign = TextAlign.Start,
                            style = Type.medium.subtitle2,
                        )
                        // Only the label carries the click handler. The arrow icon has none.
                        BaseIcon(
                            iconId = R.drawable.ic_notification_arrow_right,
                        )
                    }
                }
            }
        }
    }
}
