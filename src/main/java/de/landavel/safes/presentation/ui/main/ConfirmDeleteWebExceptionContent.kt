/*
 * Supplies the sheet that asks before a safe search exception is deleted, as a composable that
 * takes a column scope and a back stack entry. A confirmed delete is reported to
 * UniversalEventHandler as a string event.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.safe_search.presentation.ui.configuration.exception_delete_confirm.ConfirmDeleteSafeSearchExceptionSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Confirmation sheet for deleting a safe search exception. Its confirm event name is the same
 * string that SafeSearchDeleteConfirmAction sends.
 */
internal class ConfirmDeleteWebExceptionContent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        it: NavBackStackEntry,
    ) {
        // Both callbacks hide the sheet using the scope and state held by the instance. Only the
        // delete callback sends an event, and it does so after the hide call. Dismissing leaves
        // nothing for the handler.
        ConfirmDeleteSafeSearchExceptionSheet(
            onDeleteClicked = {
                hideBottomSheet(scope, bottomSheetState)
                universalEventHandler.sendEvent("safe_search_delete_exception_confirm")
            },
            dismiss = { hideBottomSheet(scope, bottomSheetState) }
        )
    }
}
