/*
 * Adapts the view model into a (String) -> Unit callback that forwards each title unchanged to
 * setGeofenceTitle.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

class GeofenceTitleSetter(
    private val viewModel: EditGeofenceViewModel
) : (String) -> Unit {
    override fun invoke(title: String) {
        viewModel.setGeofenceTitle(title)
    }
}
