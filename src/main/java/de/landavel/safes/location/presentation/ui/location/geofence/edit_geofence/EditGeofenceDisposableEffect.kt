/*
 * Cleanup for the geofence editor's DisposableEffect: when disposed, it makes the status bar
 * visible again and then calls showBottomNav.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.runtime.DisposableEffectResult

import com.google.accompanist.systemuicontroller.SystemUiController

internal class EditGeofenceDisposableEffect(
    private val systemUiController: SystemUiController,
    private val showBottomNav: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        systemUiController.isStatusBarVisible = true
        showBottomNav()
    }
}
