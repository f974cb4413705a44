/*
 * Restores the system chrome on dispose: the status bar is made visible, then showBottomNav runs,
 * whenever the owning DisposableEffect leaves composition or restarts.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.runtime.DisposableEffectResult

import com.google.accompanist.systemuicontroller.SystemUiController

private class AddGeofenceScreenDisposable(
    private val systemUiController: SystemUiController,
    private val showBottomNav: () -> Unit
): DisposableEffectResult {
    override fun dispose() {
        systemUiController.isStatusBarVisible = true
        showBottomNav()
    }
}
