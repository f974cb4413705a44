/*
 * Suspends 500 ms, then calls animateToChildLocation; if the calling coroutine is cancelled during
 * the delay, the call never runs.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.delay

suspend fun followChildLocation(
    childLocation: MutableState<LatLng?>,
    cameraPositionState: CameraPositionState
) {
    delay(500)
    animateToChildLocation(childLocation, cameraPositionState)
}
