/*
 * Handles a click on the overlay toggle held in overlayState. When the overlay is closed and there
 * are no children yet, the click leads to adding a child, or to the payment flow without create
 * access. Otherwise the overlay is toggled in a coroutine on scope.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController

import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.presentation.ui.component.SafesBottomNavigationOverlayState
import de.landavel.safes.presentation.AppScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OverlayToggleClick(
    private val overlayState: SafesBottomNavigationOverlayState,
    private val childAndDevices: List<ChildAndDevice>,
    private val deviceAccess: DeviceAccess,
    private val appNavController: NavController,
    private val navigateToPayment: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        when {
            // Only the closed-and-empty case skips the toggle. An open overlay with an empty list
            // still toggles, so it can be closed.
            overlayState.isClose() && childAndDevices.isEmpty() -> {
                if (deviceAccess.canCreate) appNavController.navigate(screen = AppScreen.BottomSheet.addChild)
                else navigateToPayment()
            }
            else -> scope.launch { overlayState.toggle() }
        }
    }

}
