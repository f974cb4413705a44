/*
 * A share action that sends both download links as one text/plain message through ShareUtil, using
 * the held Context.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import android.content.Context

import de.landavel.safes.base.util.ShareUtil

class ShareSafesConnectLinks(
    private val viewModel: InstallIosFromMacOrWindowsViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Nothing is shared unless both links are non-empty. The body puts the Windows link first,
        // then a line break, then the Mac link.
        if (viewModel.safesConnectMacLink.isNotEmpty() && viewModel.safesConnectWindowsLink.isNotEmpty()) {
            val shareBody =
                "Safes Connect Windows: " + viewModel.safesConnectWindowsLink + " \n" +
                        "Safes Connect Mac: " + viewModel.safesConnectMacLink
            ShareUtil.share(
                context = context,
                type = "text/plain",
                data = shareBody,
            )
        }
    }
}
