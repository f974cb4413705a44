package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.Arg
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.profile.presentation.ui.profile.child_management.component.ChildOptionsSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet content with the options for one child device. The device name comes from the route
 * arguments.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ChildOptionsBottomSheet(
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
): @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    /**
     * Arg.name must define a default value, or a route without a name throws here.
     */
    @Composable
    override fun invoke(bottomSheet: ColumnScope, backStackEntry: NavBackStackEntry) {
        // Falls back to the argument's default when the route carries no name
        val deviceName = backStackEntry.arguments?.getString(Arg.name.key)
            ?: Arg.name.defaultValue!!
        // Edit and delete go through onBack(navController) before sending their event.
        // Delete then opens the delete confirmation sheet, while dismiss only hides the sheet
        // state.
        ChildOptionsSheet(
            childName = deviceName,
            onEditDeviceClicked = {
                onBack(navController)
                universalEventHandler.sendEvent("edit_child_device")
            },
            onDeleteDeviceClicked = {
                onBack(navController)
                universalEventHandler.sendEvent("delete_child_device")
                navController.navigate(screen = AppScreen.BottomSheet.deleteDeviceConfirm)
            },
            dismiss = {
                hideBottomSheet(scope, bottomSheetState)
            },
        )
    }
}
