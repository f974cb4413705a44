/*
 * No-argument callback that navigates the main controller to childManagement, with
 * InstallIosChildManagementNavOptions shaping the back stack; it does the same as
 * AddDeviceChildManagementAction but uses its own options object.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class InstallIosChildManagementAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(
            screen = AppScreen.Screen.childManagement,
            navOptionsBuilder = InstallIosChildManagementNavOptions
        )
    }
}
