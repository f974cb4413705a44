/*
 * Wraps the view model as a (String) -> Unit so each title is forwarded unchanged.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

internal class GeofenceTitleSetter(
    private val viewModel: AddGeofenceViewModel
) : (String) -> Unit {
    override fun invoke(title: String) {
        viewModel.setGeofenceTitle(title)
    }
}
