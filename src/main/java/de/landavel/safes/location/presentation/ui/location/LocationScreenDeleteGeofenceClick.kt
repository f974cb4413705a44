package de.landavel.safes.location.presentation.ui.location

import de.landavel.safes.location.domain.model.Geofence
import kotlin.jvm.internal.Lambda

private class LocationScreenDeleteGeofenceClick(
    private val viewModel: LocationViewModel,
    private val navigateToDeleteGeofenceConfirmation: (String) -> Unit
) : Lambda<Unit>(1), (Geofence) -> Unit {
    override fun invoke(it: Geofence) {
        // The geofence is stored first because the confirmation route only receives the title.
        viewModel.selectGeofence(it)
        navigateToDeleteGeofenceConfirmation(it.title)
    }
}
