/*
 * Supplies the body of an animated visibility block as a composable function object, built once
 * from the overlay state, list, scope, access flags and navigation callbacks. Every overlay
 * callback is answered from those constructor values.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.presentation.ui.component.SafesBottomNavigationOverlay
import de.landavel.safes.child.presentation.ui.component.SafesBottomNavigationOverlayState
import de.landavel.safes.presentation.AppScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the main screen's animated overlay: the
 * [SafesBottomNavigationOverlay]. Selecting a device or dismissing the
 * overlay closes it; adding a child or device requires create access,
 * otherwise the payment flow is opened.
 */
internal class OverlayVisibilityContent(
    private val overlayState: SafesBottomNavigationOverlayState,
    private val childAndDevices: List<ChildAndDevice>,
    private val onDeviceSelect: (ChildAndDeviceId) -> Unit,
    private val scope: CoroutineScope,
    private val deviceAccess: DeviceAccess,
    private val appNavController: NavController,
    private val navigateToPayment: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * All constructor values are read-only, so each recomposition reuses the values captured when
     * this object was built. A changed list or access state takes effect only through a new
     * instance.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // onDeviceSelect runs before close() is launched, so the caller receives the selection
        // while the overlay is still open. The add-device route receives the id passed by the
        // overlay as its navigation argument.
        SafesBottomNavigationOverlay(
            modifier = Modifier
                .fillMaxSize(),
            state = overlayState,
            items = childAndDevices,
            onDeviceSelected = {
                onDeviceSelect(it)
                scope.launch { overlayState.close() }
            },
            onAddChildClick = {
                if (deviceAccess.canCreate) appNavController.navigate(
                    screen = AppScreen.BottomSheet.addChild
                )
                else navigateToPayment()
            },
            onAddDeviceClick = { id ->
                if (deviceAccess.canCreate) appNavController.navigate(
                    AppScreen.BottomSheet.addDevice,
                    id
                )
                else navigateToPayment()
            },
            onDismiss = { scope.launch { overlayState.close() } },
        )
    }
}
