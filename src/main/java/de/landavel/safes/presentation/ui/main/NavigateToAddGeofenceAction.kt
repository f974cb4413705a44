/*
 * A no-argument callback that opens the add-geofence screen on the main navigation controller,
 * passing no route arguments.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToAddGeofenceAction(private val mainNavController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        mainNavController.navigate(screen = AppScreen.Screen.addGeofence)
    }
}
