/*
 * A callback that opens the edit-geofence screen for a given Geofence on the main navigation
 * controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.presentation.AppScreen

internal class NavigateToEditGeofenceAction(private val mainNavController: NavHostController) :
    (Geofence) -> Unit {
    override fun invoke(geofence: Geofence) {
        // The five fields are passed positionally, so the route must expect id, title, radius,
        // latitude and longitude in exactly this order.
        mainNavController.navigate(
            AppScreen.Screen.editGeofence,
            geofence.fenceId,
            geofence.title,
            geofence.radius,
            geofence.latitude,
            geofence.longitude,
        )
    }
}
