/*
 * A callback that takes an index and ignores it. Every call forwards the pairCode captured at
 * construction to onAddDeviceByQrCodeClicked.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

class QrCodeClickAction(
    private val onAddDeviceByQrCodeClicked: (paircode: String) -> Unit,
    private val pairCode: String,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onAddDeviceByQrCodeClicked(pairCode)
    }
}
