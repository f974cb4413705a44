/*
 * Options for reaching childManagement from the install screen: calls the popUpTo extension for
 * profile with the non-inclusive InstallIosPopUpToNotInclusive configurator.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavOptionsBuilder

import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.AppScreen

object InstallIosChildManagementNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(screen = AppScreen.Screen.profile, InstallIosPopUpToNotInclusive)
    }
}
