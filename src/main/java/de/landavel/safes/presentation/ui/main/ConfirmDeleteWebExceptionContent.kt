package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.web.presentation.ui.configuration.exception_delete_confirm.ConfirmDeleteWebExceptionSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Confirmation sheet for deleting a web exception. Its confirm event name is the same string that
 * SafeSearchDeleteConfirmAction sends.
 */
private class ConfirmDeleteWebExceptionContent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun ColumnScope.invoke(
        it: NavBackStackEntry,
    ) {
        // Confirm hides the sheet and then sends the event. Cancel only hides the sheet, so no
        // event is emitted.
        ConfirmDeleteWebExceptionSheet(
            onConfirmClick = {
                scope.hideBottomSheet(state = bottomSheetState)
                universalEventHandler.sendEvent("safe_search_delete_exception_confirm")
            },
            onCancelClick = { scope.hideBottomSheet(state = bottomSheetState) }
        )
    }
}
