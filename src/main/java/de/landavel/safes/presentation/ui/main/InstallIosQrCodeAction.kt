package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class InstallIosQrCodeAction(private val mainNavController: NavHostController) : (String) -> Unit {
    /**
     * Like the platform-screen action, the received pair code is the QR-code screen's argument.
     */
    override fun invoke(it: String) {
        mainNavController.navigate(
            AppScreen.Screen.addNewDeviceByQrCode,
            it
        )
    }
}
