/*
 * A callable object that opens the Windows download link through the UriHandler. It reads the link
 * from the view model on every call, so it picks up whatever value getDeviceFeatures last stored.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import androidx.compose.ui.platform.UriHandler

internal class OpenSafesConnectWindowsLink(
    private val uriHandler: UriHandler,
    private val viewModel: InstallIosFromMacOrWindowsViewModel
) : () -> Unit {

    override fun invoke() {
        uriHandler.openUri(viewModel.safesConnectWindowsLink)
    }
}
