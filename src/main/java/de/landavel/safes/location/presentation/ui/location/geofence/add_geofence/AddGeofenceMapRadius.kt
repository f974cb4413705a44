/*
 * Reads viewModel.mapRadius on each invoke, so callers see the current radius, not a snapshot.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

private class AddGeofenceMapRadius(
    private val viewModel: AddGeofenceViewModel
): Function0<Double> {
    override fun invoke(): Double {
        return viewModel.mapRadius
    }
}
