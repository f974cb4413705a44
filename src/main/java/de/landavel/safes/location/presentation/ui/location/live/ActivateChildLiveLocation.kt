/*
 * Click handler object: invoking it runs the supplied callback first, then launches
 * animateToChildLocation on the given scope with the shared childLocation and camera states.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivateChildLiveLocation(
    private val onActivateChildLiveLocationClicked: () -> Unit,
    private val scope: CoroutineScope,
    private val childLocation: MutableState<LatLng?>,
    private val cameraPositionState: CameraPositionState
) : () -> Unit {
    override fun invoke() {
        onActivateChildLiveLocationClicked()
        // Launched rather than called, so invoke returns without waiting for the animation.
        scope.launch { animateToChildLocation(childLocation, cameraPositionState) }
    }
}
