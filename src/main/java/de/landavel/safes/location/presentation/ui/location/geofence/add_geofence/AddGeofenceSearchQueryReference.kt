/*
 * Passes every query string unchanged to viewModel.setLocationSearchQuery, acting as a (String) ->
 * Unit callback.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

private class AddGeofenceSearchQueryReference(
    private val viewModel: AddGeofenceViewModel
): Function1<String, Unit> {
    override fun invoke(
        query: String
    ) {
        viewModel.setLocationSearchQuery(query)
    }
}
