/*
 * Draws one notification filter type as a rounded chip that flips between selected and unselected
 * when tapped. The selected state lives in this composable, and each tap inverts it before passing
 * the new value to onTypeItemClick, so the caller always receives the state after the change. The
 * background, text colour and check icon all read that one state, so they switch together.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.NotificationFilterType

/**
 * The type supplies both the label and the starting state, and modifier is applied before the
 * chip's own sizing, background and click handling.
 */
@Composable
internal fun TypeItem(
    modifier: Modifier = Modifier,
    type: NotificationFilterType,
    onTypeItemClick: (Boolean) -> Unit,
) {
    // The toggle is kept locally and seeded from type.isActive. Keying remember on type resets
    // it whenever a different type is passed in; the same type keeps the local value even if the
    // caller never updates it.
    var isItemActive by remember(type) { mutableStateOf(type.isActive) }

    // With indication set to null there is no ripple, so the colour change is the only feedback on
    // a tap. A selected chip shows primaryShadow7 text on a primaryShadow1 fill, and an unselected
    // one shows onBackground text on a primaryShadow7 fill.
    AppColor { appColors ->
        Row(
            modifier = modifier
                .wrapContentSize()
                .background(
                    color = if (isItemActive) appColors.primaryShadow1 else appColors.primaryShadow7,
                    shape = RoundedCornerShape(8.dp),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        isItemActive = !isItemActive
                        onTypeItemClick(isItemActive)
                    },
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 18 dp end padding stays even when the icon is hidden, so the label never moves
            // when the chip is toggled.
            Text(
                text = type.name,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp),
                color = if (isItemActive) appColors.primaryShadow7 else appColors.onBackground,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2,
            )

            // The icon is drawn only while the chip is active, so an inactive chip wraps to a
            // narrower width.
            if (isItemActive) {
                BaseIcon(iconId = R.drawable.ic_notification_selected)
            }
        }
    }
}
