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

class AddDeviceByPlatformRoute(
    private val mainNavController: NavHostController,
    private val platform: PlatformType,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing child id argument falls back to Arg.childId's default.
        val childId = backStackEntry.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue
        // The platform (Android or iOS) comes from the route. The pair code from the screen becomes
        // the QR route's argument, and an added device opens child management above profile.
        AddDeviceByPlatformScreen(
            onBack = { mainContentOnBack(mainNavController) },
            childId = childId,
            navigateToAddNewDeviceByQrcode = { pairCode ->
                mainNavController.navigate(screen = AppScreen.Screen.addNewDeviceByQrCode, pairCode)
            },
            onAddDevice = {
                mainNavController.navigate(screen = AppScreen.Screen.childManagement) {
                    // keep the profile screen on the back stack
                    popUpTo(screen = AppScreen.Screen.profile) { inclusive = false }
                }
            },
            platform = platform,
        )
    }
}
