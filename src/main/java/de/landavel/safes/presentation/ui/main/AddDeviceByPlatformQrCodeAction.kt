/*
 * Callback that takes a string and navigates the main NavHostController to the
 * addNewDeviceByQrCode screen, passing that string through unchanged as the screen argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class AddDeviceByPlatformQrCodeAction(private val mainNavController: NavHostController) : (String) -> Unit {
    override fun invoke(it: String) {
        mainNavController.navigate(
            AppScreen.Screen.addNewDeviceByQrCode,
            it
        )
    }
}
