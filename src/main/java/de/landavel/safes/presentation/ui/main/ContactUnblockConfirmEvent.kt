/*
 * Confirm action for unblocking a contact, mirroring the block confirm. It hides the bottom sheet
 * via hideBottomSheet, then sends "amt_unblock_contact_confirm" to the shared event handler.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import kotlinx.coroutines.CoroutineScope

internal class ContactUnblockConfirmEvent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
        universalEventHandler.sendEvent("amt_unblock_contact_confirm")
    }
}
