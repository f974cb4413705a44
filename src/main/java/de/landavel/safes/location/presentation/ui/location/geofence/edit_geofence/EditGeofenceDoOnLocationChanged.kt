/*
 * Moves the geofence map camera to the current location. The class is a suspend function that
 * takes a CoroutineScope. Its invoke reads currentLocation once and passes it to
 * editGeofenceAnimateToLocation. That function first closes the search results, then moves the
 * camera at MapUtil.DefaultZoom. canMapsAnimate is state shared across calls: while it is false
 * the camera jumps and the flag is then set to true, so every later call animates.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import de.landavel.safes.location.presentation.util.MapUtil

import kotlinx.coroutines.CoroutineScope

internal class EditGeofenceDoOnLocationChanged(
    private val currentLocation: MutableState<LatLng>,
    private val closeSearchResultBox: () -> Unit,
    private val cameraPositionState: CameraPositionState,
    private val canMapsAnimate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads currentLocation.value at call time, so a later location change takes effect only when
     * invoke is called again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        editGeofenceAnimateToLocation(
            closeSearchResultBox = closeSearchResultBox,
            cameraPositionState = cameraPositionState,
            canMapsAnimate = canMapsAnimate,
            latLng = currentLocation.value
        )
    }
}

/**
 * Closes the search results, then moves the camera to latLng: the first move jumps, later moves
 * are animated.
 */
internal suspend fun editGeofenceAnimateToLocation(
    closeSearchResultBox: () -> Unit,
    cameraPositionState: CameraPositionState,
    canMapsAnimate: MutableState<Boolean>,
    latLng: LatLng
) {
    closeSearchResultBox()
    if (canMapsAnimate.value) {
        // animate suspends until the camera animation ends, so the calling coroutine waits for the
        // camera to arrive.
        cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(latLng, MapUtil.DefaultZoom))
    } else {
        cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(latLng, MapUtil.DefaultZoom))
        // The flag is set only after the jump, so the first move is instant and later moves
        // animate.
        canMapsAnimate.value = true
    }
}
