/*
 * Draws one tappable device chip for a notification filter sheet, showing a round avatar, a label
 * built from the child and device names, and a check icon while selected. Selection lives in local
 * Compose state seeded from the device's isActive flag. Each tap flips that state and passes the
 * new value to onItemSelectedChanged. Background, text colour and the icon all follow that state.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.NotificationFilterDevice

@Composable
fun DeviceItem(
    modifier: Modifier = Modifier,
    device: NotificationFilterDevice,
    onItemSelectedChanged: (Boolean) -> Unit
) {
    // Keyed on device, so a device that is not equal to the previous one restarts the state from
    // its isActive; otherwise the chip keeps its own toggled value across recompositions. A tap
    // updates this state before calling the callback, so the callback gets the new value, for
    // example true after tapping an inactive chip. indication = null turns off the press ripple.
    val isItemActive = remember(device) { mutableStateOf(device.isActive) }

    // AppColor passes its palette to the content lambda as color, which every colour choice below
    // reads.
    AppColor { color ->
        Row(
            modifier = modifier
                .wrapContentSize()
                .background(
                    if (isItemActive.value) {
                        // Active chips use primaryShadow1 behind primaryShadow7 text, and inactive
                        // chips use primaryShadow7 behind onBackground text.
                        color.primaryShadow1
                    } else {
                        color.primaryShadow7
                    },
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        isItemActive.value = !isItemActive.value
                        onItemSelectedChanged(isItemActive.value)
                    }
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null avatar is sent as an empty URL; the same child avatar drawable serves as both
            // placeholder and error image.
            BaseAsyncImage(
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape),
                url = device.avatar.orEmpty(),
                placeHolderId = R.drawable.ic_notification_child_avatar,
                errorId = R.drawable.ic_notification_child_avatar
            )

            // The string resource receives childName first and deviceName second as its format
            // arguments.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = 8.dp,
                        end = 18.dp
                    ),
                text = stringResource(
                    R.string.notification_child_device_name,
                    device.childName,
                    device.deviceName
                ),
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2,
                color = if (isItemActive.value) {
                    color.primaryShadow7
                } else {
                    color.onBackground
                }
            )

            // The check icon is shown only while selected, and wrapContentSize on the Row lets the
            // chip grow to fit it.
            if (isItemActive.value) {
                BaseIcon(iconId = R.drawable.ic_notification_selected)
            }
        }
    }
}
