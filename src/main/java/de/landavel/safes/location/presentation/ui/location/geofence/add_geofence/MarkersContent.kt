/*
 * Draws the map overlays for a geofence: the current-location marker, the geofence marker at
 * markerLatLng and a filled circle around that marker.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.presentation.ui.location.component.CurrentMarker
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceMarker

internal class MarkersContent(
    private val markerLatLng: LatLng,
    private val circleRadius: () -> Double,
    private val appColors: Colors,
    private val canShowCurrentLocation: MutableState<Boolean>,
    private val currentLocation: MutableState<LatLng>
) {
    @Composable
    operator fun invoke() {

        // The MutableState values are read during composition, so a change to either one
        // recomposes this content.
        if (canShowCurrentLocation.value) {
            CurrentMarker(currentLocation.value)
        }

        GeofenceMarker(markerLatLng)

        // circleRadius is a lambda evaluated on each composition, and the Maps Compose Circle
        // treats that radius as meters. The fill uses the primary color at 40 percent alpha, and a
        // stroke width of zero draws no outline.
        Circle(
            center = markerLatLng,
            radius = circleRadius(),
            fillColor = appColors.primary.copy(alpha = .4f),
            strokeWidth = 0f,
        )

    }
}
