/*
 * Forwards each query string unchanged to viewModel.setLocationSearchQuery, so the setter can be
 * used as a one-argument callback.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

internal class EditGeofenceSetLocationSearchQuery(
    private val viewModel: EditGeofenceViewModel,
) : Function1<String, Unit> {
    override operator fun invoke(query: String) = viewModel.setLocationSearchQuery(query)
}
