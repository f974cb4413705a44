/*
 * Shows the QR-code add-device screen using the pair code read from the back stack entry's
 * arguments, which AddDeviceByPlatformRoute supplies when it navigates here. Back goes through
 * mainContentOnBack, and a finished add opens child management with profile still kept below it.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.Arg
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code.AddNewDeviceByQrCodeScreen

class AddDeviceByQrCodeRoute(private val mainNavController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The !! throws when the back stack entry carries no pair code and Arg.pairCode declares
        // no default.
        val pairCode = backStackEntry.arguments?.getString(Arg.pairCode.key) ?: Arg.pairCode.defaultValue!!
        // The pair code is handed to the screen unchanged, so this screen shows the same code the
        // platform screen produced.
        AddNewDeviceByQrCodeScreen(
            pairCode = pairCode,
            onBack = { mainContentOnBack(mainNavController) },
            onAddDevice = {
                mainNavController.navigate(screen = AppScreen.Screen.childManagement) {
                    // keep the profile screen on the back stack
                    popUpTo(screen = AppScreen.Screen.profile) { inclusive = false }
                }
            },
        )
    }
}
