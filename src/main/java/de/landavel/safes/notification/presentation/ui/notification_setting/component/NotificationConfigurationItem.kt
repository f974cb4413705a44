/*
 * Builds a single notification-type setting as a full-width column: a row with the type's title
 * and a switch, then an optional divider. The switch's checked value comes only from
 * subItem.isActive, and user toggles go out through onChanged, so the displayed state follows
 * whatever subItem the caller passes next. Padding sits only above each row, so spacing between
 * rows comes from the next row's top padding and the divider.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.domain.model.ChildNotificationTypeConfig

/**
 * One row per notification type: title and on/off switch, disabled while an update runs.
 */
@Composable
internal fun NotificationConfigurationItem(
    subItem: ChildNotificationTypeConfig,
    isLastItem: Boolean,
    onChanged: (Boolean) -> Unit,
    updateConfigurationTypeStateLoading: Boolean,
) {
    // All colours in this row come from the appColors palette handed to this lambda.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the width the switch leaves, so a long title
                // wraps instead of pushing the switch off the row.
                Text(
                    text = subItem.title,
                    modifier = Modifier.weight(1f),
                    color = appColors.onBackground,
                    style = Type.bold.subtitle1
                )
                // enabled is the inverse of the loading flag. While it is true, every row given
                // the same flag is locked, not just the one being changed.
                BaseSwitch(
                    checked = subItem.isActive,
                    onCheckChanged = onChanged,
                    enabled = !updateConfigurationTypeStateLoading
                )
            }
            // Only the last row skips the divider, so the list ends without a trailing line.
            if (!isLastItem) {
                // The 12dp top padding separates the line from the switch row above it.
                Divider(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp
                )
            }
        }
    }
}
