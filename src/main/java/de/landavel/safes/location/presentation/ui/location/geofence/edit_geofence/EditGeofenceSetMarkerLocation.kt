/*
 * Turns viewModel.setMarkerLocation into a (LatLng) -> Unit callback; each invoke passes the
 * coordinate straight through without any checks.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import com.google.android.gms.maps.model.LatLng

internal class EditGeofenceSetMarkerLocation(
    private val viewModel: EditGeofenceViewModel,
) : Function1<LatLng, Unit> {
    override operator fun invoke(latLng: LatLng) = viewModel.setMarkerLocation(latLng)
}
