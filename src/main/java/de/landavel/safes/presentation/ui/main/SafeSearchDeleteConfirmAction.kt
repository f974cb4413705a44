/*
 * Wraps the safe search delete confirmation as a plain no-argument function, for callers that need
 * the action without a composable sheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import kotlinx.coroutines.CoroutineScope

internal class SafeSearchDeleteConfirmAction(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The hide is requested before the event name is sent.
        hideBottomSheet(scope, bottomSheetState)
        universalEventHandler.sendEvent("safe_search_delete_exception_confirm")
    }
}
