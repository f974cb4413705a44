/*
 * Supplies the delete-confirmation sheet for app monitoring exceptions as content that takes a
 * column scope and a back stack entry. Both callbacks pass the coroutine scope and sheet state
 * given at construction to hideBottomSheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component.AmtDeleteExceptionConfirmSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import kotlinx.coroutines.CoroutineScope

internal class AmtDeleteExceptionConfirmContent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        it: NavBackStackEntry,
    ) {
        // Confirming hides the sheet first and then sends the event name. Dismissing only hides
        // the sheet, so no event is sent.
        AmtDeleteExceptionConfirmSheet(
            onDeleteClicked = {
                hideBottomSheet(scope, bottomSheetState)
                universalEventHandler.sendEvent("amt_delete_exception_confirm")
            },
            dismiss = { hideBottomSheet(scope, bottomSheetState) }
        )
    }
}
