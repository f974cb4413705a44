package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.Arg
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceByPlatformScreen

class AddDeviceByPlatformRoute(private val mainNavController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The !! throws when no child id argument arrives and Arg.ChildId has a null default.
        val childId = backStackEntry.arguments?.getString(Arg.ChildId.key) ?: Arg.ChildId.defaultValue!!
        // The platform is fixed to Android here. The pair code from the screen becomes the QR
        // route's argument, and child management clears the add-device screens above profile.
        AddDeviceByPlatformScreen(
            onBack = { mainContentOnBack(mainNavController) },
            childId = childId,
            navigateToAddDeviceByPlatform = { pairCode ->
                mainNavController.navigate(screen = AppScreen.Screen.addNewDeviceByQrCode, pairCode)
            },
            navigateToChildManagement = {
                mainNavController.navigate(screen = AppScreen.Screen.childManagement) {
                    // keep the profile screen on the back stack
                    popUpTo(AppScreen.Screen.profile) { inclusive = false }
                }
            },
            type = PlatformType.Android,
        )
    }
}
