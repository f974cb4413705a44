/*
 * A click callback that opens the view model's safesConnectMacLink through the Compose UriHandler.
 * It reads the link when clicked, not when constructed.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import androidx.compose.ui.platform.UriHandler

class OpenMacLink(
    private val uriHandler: UriHandler,
    private val viewModel: InstallIosFromMacOrWindowsViewModel,
) : () -> Unit {

    override fun invoke() {
        uriHandler.openUri(viewModel.safesConnectMacLink)
    }
}
