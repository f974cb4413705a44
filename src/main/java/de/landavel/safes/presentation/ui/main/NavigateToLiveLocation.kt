/*
 * Callback that opens the location screen on the main navigation controller with the live-location
 * tab as argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.location.domain.model.LocationTab
import de.landavel.safes.presentation.AppScreen

internal class NavigateToLiveLocation(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The tab is passed as its enum constant's name, so renaming LiveLocation changes the
        // value sent.
        mainNavController.navigate(
            AppScreen.Screen.location,
            LocationTab.LiveLocation.name,
        )
    }
}
