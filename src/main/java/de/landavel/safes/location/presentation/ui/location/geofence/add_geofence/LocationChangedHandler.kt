/*
 * Wraps onLocationChanged as a function object and passes each LatLng it receives on unchanged.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import com.google.android.gms.maps.model.LatLng

private class LocationChangedHandler(private val onLocationChanged: (LatLng) -> Unit): (LatLng) -> Unit {
    override fun invoke(p1: LatLng) {
        onLocationChanged(p1)
    }
}
