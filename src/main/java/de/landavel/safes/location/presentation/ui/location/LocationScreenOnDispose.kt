/*
 * Cleanup run when the disposable effect leaves composition: it shows the status bar and the
 * bottom navigation again unless isGeofenceState is true.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.google.accompanist.systemuicontroller.SystemUiController

class LocationScreenOnDispose(
    private val systemUiController: SystemUiController,
    private val showBottomNav: () -> Unit,
    private val hideBottomNav: () -> Unit,
    private val isGeofenceState: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        if (!isGeofenceState.value) {
            systemUiController.isStatusBarVisible = true
            showBottomNav()
        } else {
            hideBottomNav()
        }
    }
}
