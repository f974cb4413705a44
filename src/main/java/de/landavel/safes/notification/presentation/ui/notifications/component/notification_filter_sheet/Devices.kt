/*
 * Renders the device part of the notification filter sheet as a full-width column with 8dp
 * padding: a heading, then one DeviceItem per device. Each item's selection change is passed to
 * the caller together with its device, so this composable keeps no selection state of its own.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.NotificationFilterDevice

/**
 * The body runs inside AppColor's lambda, which supplies the appColors used for the heading color.
 */
@Composable
internal fun Devices(
    devices: List<NotificationFilterDevice>,
    onDeviceItemClick: (device: NotificationFilterDevice, selected: Boolean) -> Unit
) = AppColor { appColors ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The heading's 4dp bottom padding plus each item's 8dp top padding leaves 12dp between
        // the heading and the first device.
        Text(
            text = stringResource(R.string.device),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            color = appColors.onBackground,
            textAlign = TextAlign.Start,
            style = Type.semiBold.subtitle2
        )

        // Items follow list order, and an empty list shows only the heading. Each lambda captures
        // its own device, so the caller learns which device changed.
        devices.forEach { device ->

            DeviceItem(
                modifier = Modifier
                    .padding(top = 8.dp),
                device = device,
                onItemSelectedChanged = { checked ->
                    onDeviceItemClick.invoke(device, checked)
                }
            )
        }
    }
}
