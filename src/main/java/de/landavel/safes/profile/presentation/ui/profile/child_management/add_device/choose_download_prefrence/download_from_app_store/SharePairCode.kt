/*
 * A share action that passes the view model's paircode as text/plain data to ShareUtil.share with
 * the given Context. The code is read on each call.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import android.content.Context

import de.landavel.safes.base.util.ShareUtil

class SharePairCode(
    private val context: Context,
    private val viewModel: InstallIosFromMacOrWindowsViewModel,
) : () -> Unit {

    override fun invoke() {
        ShareUtil.share(
            context = context,
            type = "text/plain",
            data = viewModel.paircode,
        )
    }
}
