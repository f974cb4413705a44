/*
 * Returns a click handler that calls onSharePairCode, then shares the view model's paircode as
 * plain text through ShareUtil.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import android.content.Context

import androidx.compose.runtime.Composable

import de.landavel.safes.base.util.ShareUtil

@Composable
internal fun SharePairCodeAction(
    viewModel: AddDeviceViewModel,
    context: Context
) = {
    viewModel.onSharePairCode()
    ShareUtil.share(context, "text/plain", viewModel.paircode)
}
