/*
 * Returns a lambda that first sends the geofence_delete_confirm event and then hides the bottom
 * sheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Building the lambda does nothing, and each call sends the event again.
 */
internal fun MainGeofenceDeleteConfirmAction(
    universalEventHandler: UniversalEventHandler,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) = {
    universalEventHandler.sendEvent("geofence_delete_confirm")
    hideBottomSheet(scope, bottomSheetState)
}
