package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.presentation.ui.location.component.CurrentMarker
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceMarker

/**
 * Map content for editing a geofence: an optional current-location marker, the geofence marker,
 * and a radius circle centred on that marker.
 */
private class EditGeofenceMarkers(
    private val markerLatLng: LatLng,
    private val circleRadius: () -> Double,
    private val appColors: Colors,
    private val canShowCurrentLocation: MutableState<Boolean>,
    private val currentLocation: MutableState<LatLng>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the change bits report no changed input and the composer allows
        // skipping; otherwise it jumps to the group end.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -335860321,
                    changed,
                    -1,
                    "de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.EditGeofenceContent.<anonymous>.<anonymous>.<anonymous> (EditGeofenceScreen.kt:266)"
                )
            }
            // The conditional marker sits in its own group so the calls after it keep the same
            // slot positions whether or not it is shown.
            composer.startReplaceableGroup(-92048862)
            if (canShowCurrentLocation.value) {
                CurrentMarker(
                    currentLatLng = currentLocation.value,
                    composer = composer,
                    `$changed` = 8,
                )
            }
            composer.endReplaceableGroup()
            GeofenceMarker(
                geofenceLatLng = markerLatLng,
                composer = composer,
                `$changed` = 8,
            )
            // The radius is read through the lambda on every run, so the circle follows the latest
            // value.
            val radius = circleRadius()
            val appColors = appColors
            val alpha = 0.4f
            // The fill is the primary colour at 40% opacity, and a stroke width of zero draws no
            // outline.
            val copy = (appColors.primary.copy(alpha = alpha))
            Circle(
                center = markerLatLng,
                fillColor = copy,
                radius = radius,
                strokeWidth = 0.0f,
                composer = composer,
                `$changed` = 1572872,
                `$default` = 1970,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
