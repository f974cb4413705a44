/*
 * Composable that wraps its content in AppColor, whose lambda receives the current colors palette.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
internal fun AddDeviceMaxDevice() {
    AppColor { colors ->
    }
}
