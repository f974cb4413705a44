/*
 * Wraps a notification filter sheet as a composable of column scope and back stack entry, so a
 * navigation host can render it as bottom sheet content. Apply is reported as one named event, and
 * the sheet is closed through hideBottomSheet with the held scope and state. No filter values pass
 * through this class.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet.NotificationFilterSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed for the ModalBottomSheetState field, as in the other sheet wrappers.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class NotificationFilterBottomSheet(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    /**
     * The column scope and entry are unused, so no route argument reaches the filter sheet.
     */
    @Composable
    override fun invoke(bottomSheet: ColumnScope, backStackEntry: NavBackStackEntry) {
        // onApplyClicked sends notification_filter before hiding, the reverse of the delete
        // confirmation's order. onDismiss hides without sending anything.
        NotificationFilterSheet(
            onApplyClicked = {
                universalEventHandler.sendEvent("notification_filter")
                hideBottomSheet(scope, bottomSheetState)
            },
            onDismiss = {
                hideBottomSheet(scope, bottomSheetState)
            },
        )
    }
}
