/*
 * Returns a click handler that ignores its Int argument; every click passes the captured pairCode
 * to onAddDeviceByQrCodeClicked.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable

@Composable
private fun PairCodeItemClick(
    onAddDeviceByQrCodeClicked: (String) -> Unit,
    pairCode: String
): (Int) -> Unit = {
    onAddDeviceByQrCodeClicked.invoke(pairCode)
}
