/*
 * Routes an add-device request. If creation is allowed, it opens the add-device bottom sheet on
 * the app-level controller and passes the given string as the sheet's argument; otherwise it calls
 * the payment callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class AddDeviceOrPayment(
    private val deviceAccess: DeviceAccess,
    private val appNavController: NavController,
    private val navigateToPayment: () -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (deviceAccess.canCreate) {
            appNavController.navigate(
                AppScreen.BottomSheet.addDevice,
                it,
            )
        } else {
            // The string argument is ignored on this path.
            navigateToPayment()
        }
    }
}
