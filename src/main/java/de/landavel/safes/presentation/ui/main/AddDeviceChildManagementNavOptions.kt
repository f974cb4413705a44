/*
 * Options for the childManagement navigation: calls the popUpTo extension for the profile screen,
 * with AddDevicePopUpToNotInclusive as its configurator.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavOptionsBuilder

import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.AppScreen

object AddDeviceChildManagementNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(screen = AppScreen.Screen.profile, AddDevicePopUpToNotInclusive)
    }
}
