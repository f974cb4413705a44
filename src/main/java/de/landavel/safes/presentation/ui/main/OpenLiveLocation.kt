/*
 * Opens the location screen with LocationTab.LiveLocation's name as its argument, so renaming that
 * constant changes the string the screen receives.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.location.domain.model.LocationTab
import de.landavel.safes.presentation.AppScreen

class OpenLiveLocation(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(AppScreen.Screen.location, LocationTab.LiveLocation.name)
    }
}
