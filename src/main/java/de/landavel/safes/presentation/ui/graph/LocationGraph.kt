/*
 * Adds a navigation bottom-sheet destination asking the user to confirm a geofence delete, passing
 * the chosen action out as a string event through the shared event handler.
 */
package de.landavel.safes.presentation.ui.graph

import androidx.navigation.NavGraphBuilder
import de.landavel.safes.base.presentation.ext.bottomSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceDeleteConfirmSheet
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

/**
 * Registers the location bottom sheets. Confirming a geofence delete sends the event before the
 * sheet is hidden.
 */
fun NavGraphBuilder.locationGraph(
    universalEventHandler: UniversalEventHandler,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit
) {
    // The title falls back to Arg.title.defaultValue when the entry has no arguments or lacks the
    // key. Both confirm and dismiss close the sheet, but only confirm sends the event.
    bottomSheet(AppScreen.BottomSheet.geofenceDeleteConfirm) { backStackEntry ->
        GeofenceDeleteConfirmSheet(
            title = backStackEntry.arguments?.getString(Arg.title.key) ?: Arg.title.defaultValue,
            onDeleteClicked = {
                universalEventHandler.sendEvent("geofence_delete_confirm")
                hideBottomSheet()
            },
            dismiss = hideBottomSheet,
        )
    }
}
