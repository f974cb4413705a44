/*
 * Exposes viewModel.mapRadius as a function, so each call reads the current value.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

internal class EditGeofenceMapRadius(
    private val viewModel: EditGeofenceViewModel,
) : Function0<Double> {
    override operator fun invoke() = viewModel.mapRadius
}
