/*
 * Returns a handler that calls the view model's onQRClick first, then navigates with the same
 * string it received.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable

@Composable
internal fun QrCodeClickAction(
    viewModel: AddDeviceViewModel,
    navigateToAddNewDeviceByQrcode: (String) -> Unit
): (String) -> Unit = {
    viewModel.onQRClick()
    navigateToAddNewDeviceByQrcode(it)
}
