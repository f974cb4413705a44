/*
 * Composable destination for the child management screen that builds its callbacks from two
 * controllers. Back navigation goes through the main controller, while the device options, edit
 * and add flows open bottom sheets on the app-level controller. The add-device and add-child
 * callbacks share one DeviceAccess and one payment callback, so both fall back to payment under
 * the same condition.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.child_management.ChildManagementScreen

class ChildManagementDestination(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
    private val deviceAccess: DeviceAccess,
    private val navigateToPayment: () -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        ChildManagementScreen(
            onBack = ChildManagementBack(mainNavController),
            navigateToChildDeviceOptionsSheet = OpenChildDeviceOptions(appNavController),
            navigateToAddDevice = AddDeviceOrPayment(deviceAccess, appNavController, navigateToPayment),
            navigateToAddChild = AddChildOrPayment(deviceAccess, appNavController, navigateToPayment),
            navigateToEditChild = OpenEditDevice(appNavController),
            needAddDevice = it.arguments?.getBoolean(Arg.needAddChild.key),
        )
    }
}
