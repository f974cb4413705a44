/*
 * Confirm action for blocking a contact. Calling it hides the bottom sheet through
 * hideBottomSheet, then sends "amt_block_contact_confirm" to the shared event handler.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import kotlinx.coroutines.CoroutineScope

internal class BlockContactConfirmEvent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
        universalEventHandler.sendEvent("amt_block_contact_confirm")
    }
}
