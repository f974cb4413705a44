/*
 * Opens the location screen on the main controller and always preselects the live location tab. It
 * does this by passing the LocationTab constant's name as the navigation argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.location.domain.model.LocationTab
import de.landavel.safes.presentation.AppScreen

class OpenLocation(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(
            AppScreen.Screen.location,
            LocationTab.LiveLocation.name,
        )
    }
}
