/*
 * Returns a click handler that calls onShareLink, then shares the view model's link as plain text
 * through ShareUtil.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import android.content.Context

import androidx.compose.runtime.Composable

import de.landavel.safes.base.util.ShareUtil

@Composable
internal fun ShareLinkAction(
    viewModel: AddDeviceViewModel,
    context: Context
) = {
    viewModel.onShareLink()
    ShareUtil.share(context, "text/plain", viewModel.link)
}
