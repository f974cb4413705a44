/*
 * Passes the clicked geofence unchanged to the edit navigation callback, then sets isGeofenceState
 * to true, so a LocationScreenOnDispose that shares this state hides the bottom navigation.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.runtime.MutableState
import de.landavel.safes.location.domain.model.Geofence
import kotlin.jvm.internal.Lambda

private class LocationScreenEditGeofenceClick(
    private val navigateToEditGeofence: (Geofence) -> Unit,
    private val isGeofenceState: MutableState<Boolean>
) : Lambda<Unit>(1), (Geofence) -> Unit {
    override fun invoke(it: Geofence) {
        navigateToEditGeofence(it)
        isGeofenceState.value = true
    }
}
