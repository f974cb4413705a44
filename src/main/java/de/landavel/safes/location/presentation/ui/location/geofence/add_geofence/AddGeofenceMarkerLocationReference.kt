/*
 * Forwards each LatLng it receives to viewModel.setMarkerLocation, matching the (LatLng) -> Unit
 * map-click callback shape.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import com.google.android.gms.maps.model.LatLng

private class AddGeofenceMarkerLocationReference(
    private val viewModel: AddGeofenceViewModel
): Function1<LatLng, Unit> {
    override fun invoke(
        latLng: LatLng
    ) {
        viewModel.setMarkerLocation(latLng)
    }
}
