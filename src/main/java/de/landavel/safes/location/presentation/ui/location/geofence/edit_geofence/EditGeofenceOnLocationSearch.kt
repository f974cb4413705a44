/*
 * Wraps viewModel.onLocationSearch as a no-argument callback; each invoke forwards exactly one
 * call.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

internal class EditGeofenceOnLocationSearch(
    private val viewModel: EditGeofenceViewModel,
) : Function0<Unit> {
    override operator fun invoke() = viewModel.onLocationSearch()
}
