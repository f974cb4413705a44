/*
 * Shows a confirmation sheet for deleting a child device as a composable that a navigation host
 * can render as bottom sheet content. Each choice closes the sheet through hideBottomSheet with
 * the held coroutine scope and sheet state. Confirming also sends a single named event.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.profile.presentation.ui.profile.child_management.component.DeleteDeviceConfirmSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required by the ModalBottomSheetState field.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class DeleteDeviceConfirmBottomSheet(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
): @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    /**
     * The back stack entry is never read, so the sheet does not identify which device is deleted,
     * and the event carries only its name.
     */
    @Composable
    override fun invoke(bottomSheet: ColumnScope, backStackEntry: NavBackStackEntry) {
        // Both choices hide the sheet first. Only onDeleteClicked then sends
        // confirm_delete_child_device, so cancelling sends no event.
        DeleteDeviceConfirmSheet(
            onDeleteClicked = {
                hideBottomSheet(scope, bottomSheetState)
                universalEventHandler.sendEvent("confirm_delete_child_device")
            },
            dismiss = {
                hideBottomSheet(scope, bottomSheetState)
            },
        )
    }
}
