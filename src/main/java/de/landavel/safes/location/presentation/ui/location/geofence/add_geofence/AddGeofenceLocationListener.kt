/*
 * Handles completion of a location request. On success with a non-null result, it stores the
 * position in currentLocation and then animates the camera to it, passing closeSearchResultBox
 * along.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import android.location.Location

import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.maps.android.compose.CameraPositionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AddGeofenceLocationListener<TResult>(
    private val scope: CoroutineScope,
    private val currentLocation: MutableState<LatLng?>,
    private val closeSearchResultBox: () -> Unit,
    private val cameraPositionState: CameraPositionState
): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // A failed task yields null, so nothing changes; on success the result is cast to
        // Location.
        val result = if (task.isSuccessful) task.result as Location? else null
        if (result != null) {
            currentLocation.value = LatLng(
                result.latitude,
                result.longitude
            )
            // Launched in scope so onComplete returns without waiting for the camera animation.
            scope.launch {
                val location = currentLocation.value
                location?.let { cameraPositionState.animateToLocation(it, closeSearchResultBox) }
            }
        }
    }
}
