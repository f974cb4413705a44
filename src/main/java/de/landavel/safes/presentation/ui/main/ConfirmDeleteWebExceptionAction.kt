/*
 * Implements () -> Unit, so an instance can be passed wherever a plain confirm callback is
 * expected.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the sheet, then sends the event that WebFilterConfigurationViewModel deletes on.
 */
internal class ConfirmDeleteWebExceptionAction(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The hide is started first, then the event goes out, so the sheet is on its way closed
        // before any deletion reacts.
        hideBottomSheet(scope, bottomSheetState)
        universalEventHandler.sendEvent("web_filter_delete_exception_confirm")
    }
}
