/*
 * Draws the map overlays for editing a geofence: an optional current-position marker, the geofence
 * marker, and a shaded circle around it. Both MutableState values are read during composition, so
 * a change to either one recomposes this content.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.presentation.ui.location.component.CurrentMarker
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceMarker

private class EditGeofenceMarkers(
    private val markerLatLng: LatLng,
    private val circleRadius: () -> Double,
    private val appColors: Colors,
    private val canShowCurrentLocation: MutableState<Boolean>,
    private val currentLocation: MutableState<LatLng>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The current-position marker appears only while canShowCurrentLocation is true, and
        // currentLocation is read only in that case.
        if (canShowCurrentLocation.value) {
            CurrentMarker(position = currentLocation.value)
        }
        GeofenceMarker(position = markerLatLng)
        // The lambda is called on each composition, so the circle uses the latest radius, given in
        // meters as the maps Circle expects.
        val radius = circleRadius()
        // A fill of the primary color at 40% alpha with zero stroke width shows only the shaded
        // area.
        Circle(
            center = markerLatLng,
            fillColor = appColors.primary.copy(alpha = 0.4f),
            radius = radius,
            strokeWidth = 0.0f,
        )
    }
}
