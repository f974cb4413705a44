/*
 * Decides where an add-child request goes. If device access allows creation, it opens the
 * add-child bottom sheet on the app-level controller; otherwise it calls the injected payment
 * callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class AddChildOrPayment(
    private val deviceAccess: DeviceAccess,
    private val appNavController: NavController,
    private val navigateToPayment: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The check runs on every call, not once at construction, so one instance routes by
        // whatever canCreate returns at tap time.
        if (deviceAccess.canCreate) {
            appNavController.navigate(
                screen = AppScreen.BottomSheet.addChild
            )
        } else {
            navigateToPayment()
        }
    }
}
