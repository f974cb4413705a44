/*
 * Wraps viewModel.addEditGeofence as a no-argument function, calling it once per invoke.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

private class AddGeofenceAddEditReference(
    private val viewModel: AddGeofenceViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.addEditGeofence()
    }
}
