package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.child_management.ChildManagementScreen

/**
 * Hosts child management. Sheets go through the app controller, and back goes through the main
 * one.
 */
class ChildManagementDestination(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
    private val deviceAccess: DeviceAccess,
    private val navigateToPayment: () -> Unit,
) : ComposablePagerType {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        ChildManagementScreen(
            onBack = ChildManagementBack(mainNavController),
            showChildDeviceOptions = OpenChildDeviceOptions(appNavController),
            onAddDevice = AddDeviceOrPayment(deviceAccess, appNavController, navigateToPayment),
            onAddChild = AddChildOrPayment(deviceAccess, appNavController, navigateToPayment),
            onEditDevice = OpenEditDevice(appNavController),
            needAddChild = it.arguments?.getBoolean(Arg.needAddChild.key),
        )
    }
}
