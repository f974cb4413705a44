/*
 * Callback for confirming a delete: it first sends the "smart_screen_delete" event through the
 * handler, then hides the bottom sheet with the captured coroutine scope and sheet state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState

import de.landavel.safes.base.presentation.handler.UniversalEventHandler

import kotlinx.coroutines.CoroutineScope

internal class DeleteSmartScreenAction(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        universalEventHandler.sendEvent("smart_screen_delete")
        hideBottomSheet(scope, bottomSheetState)
    }
}
