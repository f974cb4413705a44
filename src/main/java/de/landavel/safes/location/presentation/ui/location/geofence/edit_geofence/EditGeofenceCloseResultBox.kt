/*
 * Turns viewModel.closeResultBox into a no-argument callback that closes the search result box.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

internal class EditGeofenceCloseResultBox(
    private val viewModel: EditGeofenceViewModel,
) : Function0<Unit> {
    override operator fun invoke() = viewModel.closeResultBox()
}
