/*
 * Shows the device-type picker for one child and turns each choice into a navigation to that
 * platform's screen, always passing the same child id read from the back stack entry.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.Arg
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.AddNewDeviceScreen

class AddNewDeviceRoute(private val mainNavController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Unlike AddDeviceByPlatformRoute, a missing child id throws here when Arg.childId
        // declares no default.
        val childId = backStackEntry.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue!!

        // The iOS choice opens the Apple download-preferences screen instead of an add-device
        // screen of its own.
        AddNewDeviceScreen(
            onBack = { mainContentOnBack(mainNavController) },
            childId = childId,
            navigateToAndroidAddDevice = { mainNavController.navigate(screen = AppScreen.Screen.androidAddDevice, childId) },
            navigateToWindowsAddDevice = { mainNavController.navigate(screen = AppScreen.Screen.windowsAddDevice, childId) },
            navigateToMacAddDevice = { mainNavController.navigate(screen = AppScreen.Screen.macOsAddDevice, childId) },
            navigateToIosAddDevice = { mainNavController.navigate(screen = AppScreen.Screen.appleDownloadPreferences, childId) },
        )
    }
}
