/*
 * Turns viewModel.addEditGeofence into a no-argument callback for the geofence editor.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

internal class EditGeofenceAddAction(
    private val viewModel: EditGeofenceViewModel,
) : Function0<Unit> {
    override operator fun invoke() = viewModel.addEditGeofence()
}
