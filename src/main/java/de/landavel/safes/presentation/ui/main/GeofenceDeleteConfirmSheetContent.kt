package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceDeleteConfirmSheet
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the title argument, falling back to Arg.title.defaultValue; the !! throws if both are
 * null. Confirm sends "geofence_delete_confirm" and then hides the sheet; dismiss only hides.
 */
internal fun geofenceDeleteConfirmSheetContent(
    universalEventHandler: UniversalEventHandler,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val title = it.arguments?.getString(Arg.title.key) ?: Arg.title.defaultValue!!
    GeofenceDeleteConfirmSheet(
        title,
        {
            universalEventHandler.sendEvent("geofence_delete_confirm")
            hideBottomSheet(scope, bottomSheetState)
        },
        { hideBottomSheet(scope, bottomSheetState) }
    )
}
