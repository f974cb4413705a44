/*
 * Shows the add-device screen fixed to the Windows platform, as a composable function object that
 * takes a back-stack entry and passes on the child id read from it. The back and QR-code callbacks
 * forward to the main controller. Adding a device opens child management on top of profile.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceByPlatformScreen

class AddDeviceWindowsDestination(
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Falls back to Arg.childId's default when the entry has no arguments or no child id.
        val childId = navBackStackEntry.arguments
            ?.getString(Arg.childId.key)
            ?: Arg.childId.defaultValue

        AddDeviceByPlatformScreen(
            onBack = { mainContentOnBack(mainNavController) },
            childId = childId,
            navigateToAddNewDeviceByQrcode = { mainNavController.navigate(AppScreen.Screen.addNewDeviceByQrCode, it) },
            onAddDevice = {
                mainNavController.navigate(screen = AppScreen.Screen.childManagement) {
                    // Setting inclusive to false leaves profile on the stack and removes only what
                    // sits above it, so the add-device flow is gone before child management
                    // appears.
                    popUpTo(screen = AppScreen.Screen.profile) {
                        inclusive = false
                    }
                }
            },
            platform = PlatformType.Windows,
        )
    }
}
