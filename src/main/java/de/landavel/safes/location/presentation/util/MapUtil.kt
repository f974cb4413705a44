/*
 * Holds shared defaults for the Compose map: a start position with its zoom, two gesture sets and
 * the map properties.
 */
package de.landavel.safes.location.presentation.util

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

object MapUtil {
    val defaultLocation = LatLng(52.520008, 13.404954)
    const val DefaultZoom = 16f

    /**
     * Interactive set: panning, zoom and tilt stay on, while rotation, compass, toolbar and
     * on-screen buttons are off.
     */
    val mapSettings = MapUiSettings(
        compassEnabled = false,
        indoorLevelPickerEnabled = false,
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        scrollGesturesEnabled = true,
        scrollGesturesEnabledDuringRotateOrZoom = true,
        tiltGesturesEnabled = true,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = true,
    )
    /**
     * Every gesture is off, so a map using this set cannot be moved by the user.
     */
    var mapSettingsWithoutScroll = MapUiSettings(
        compassEnabled = false,
        indoorLevelPickerEnabled = false,
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        scrollGesturesEnabled = false,
        scrollGesturesEnabledDuringRotateOrZoom = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = false,
    )

    /**
     * minZoomPreference 5f stops zooming out past level 5, far below DefaultZoom of 16; buildings,
     * indoor maps, traffic and the my-location layer stay off.
     */
    val mapProperties = MapProperties(
        isBuildingEnabled = false,
        isIndoorEnabled = false,
        isTrafficEnabled = false,
        isMyLocationEnabled = false,
        minZoomPreference = 5f,
        mapStyleOptions = null,
    )
}
