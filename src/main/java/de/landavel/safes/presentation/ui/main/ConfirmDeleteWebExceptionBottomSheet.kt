/*
 * Shows a confirmation sheet for deleting a web exception as a composable that takes a column
 * scope and a back stack entry, the shape a navigation host renders. Both handlers are action
 * objects built from the held event handler, coroutine scope and sheet state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.web.presentation.ui.configuration.exception_delete_confirm.ConfirmDeleteWebExceptionSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because the class holds a ModalBottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ConfirmDeleteWebExceptionBottomSheet(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) :
    @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    /**
     * Neither parameter is read, so no route argument reaches the sheet.
     */
    @Composable
    override fun invoke(bottomSheet: ColumnScope, backStackEntry: NavBackStackEntry) {
        // New action objects are built on every invocation, and both share one scope and sheet
        // state.
        ConfirmDeleteWebExceptionSheet(
            onDeleteClicked = ConfirmDeleteWebExceptionAction(
                universalEventHandler,
                scope,
                bottomSheetState
            ),
            dismiss = HideBottomSheetAction(
                scope,
                bottomSheetState
            ),
        )
    }
}
