/*
 * No-argument callback that navigates the main NavHostController to the childManagement screen,
 * using AddDeviceChildManagementNavOptions to shape the back stack for that navigation.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class AddDeviceChildManagementAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(
            screen = AppScreen.Screen.childManagement,
            navOptionsBuilder = AddDeviceChildManagementNavOptions
        )
    }
}
