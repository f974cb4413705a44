/*
 * Click handler that runs the add-geofence navigation and then sets isGeofenceState to true.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

private class LocationScreenAddGeofenceClick(
    private val navigateToAddGeofence: () -> Unit,
    private val isGeofenceState: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navigateToAddGeofence()
        // When this state is shared with LocationScreenOnDispose, true makes disposal hide the
        // bottom navigation.
        isGeofenceState.value = true
    }
}
