/*
 * Renders one row of the child notification settings list: the child's avatar and name, a switch
 * bound to the config's active flag, and a divider below unless this is the last row. The
 * composable keeps no state of its own. Toggling only calls onItemCheckChanged, so the switch
 * shows a new value only after the caller passes in an updated item. While isLoading is true the
 * switch is disabled, which blocks repeated toggles during a pending change.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R
import de.landavel.safes.notification.domain.model.ChildNotificationConfig

@Composable
internal fun DeviceItem(
    item: ChildNotificationConfig,
    isLastItem: Boolean,
    onItemCheckChanged: (Boolean) -> Unit,
    isLoading: Boolean,
) {
    // AppColor hands the theme palette to this lambda; both the name text and the divider take
    // their colors from it.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ======== Heading =================
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // A null avatar is passed on as an empty string, and the child-avatar drawable is
                // supplied as the placeholder image.
                BaseAsyncImage(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    url = item.avatar.orEmpty(),
                    scale = ContentScale.Crop,
                    placeHolderId = R.drawable.ic_child_avatar
                )
                // weight(1f) makes the name fill the width left between the avatar and the switch,
                // which keeps the switch at the row's end.
                Text(text = item.name,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = appColors.onBackground,
                    style = Type.bold.subtitle1
                )

                BaseSwitch(checked = item.isActive, onCheckChanged = onItemCheckChanged, enabled = !isLoading)
            }
            // ===== Divider ==============
            if (!isLastItem) {
                // Separates this row from the next one, and is skipped on the last row so the list
                // does not end with a trailing line.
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
