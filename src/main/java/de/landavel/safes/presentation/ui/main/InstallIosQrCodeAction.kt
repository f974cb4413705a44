package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class InstallIosQrCodeAction(private val mainNavController: NavHostController) : (String) -> Unit {
    /**
     * Unlike the platform-screen action, no argument is passed; the received string is unused.
     */
    override fun invoke(it: String) {
        mainNavController.navigate(
            AppScreen.Screen.addNewDeviceByQrCode
        )
    }
}
