package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceByPlatformScreen

/**
 * Route that wires the platform screen to main-graph navigation actions.
 */
class AddDeviceByPlatformRoute(private val mainNavController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Platform is fixed to iOS here. A missing childId argument falls back to the default; a
        // null default throws.
        AddDeviceByPlatformScreen(
            onBack = AddDeviceByPlatformBackAction(mainNavController),
            platformType = PlatformType.IOS,
            childId = it.arguments?.getString(Arg.ChildId.key) ?: Arg.ChildId.defaultValue!!,
            onQrCodeClick = AddDeviceByPlatformQrCodeAction(mainNavController),
            onChildManagementClick = AddDeviceChildManagementAction(mainNavController)
        )
    }
}
