/*
 * Wraps a (LatLng) -> Unit callback as a function object and passes each location to
 * onLocationChanged unchanged.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import com.google.android.gms.maps.model.LatLng

private class LocationChangeListener(
    private val onLocationChanged: (LatLng) -> Unit
) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        onLocationChanged(location)
    }
}
