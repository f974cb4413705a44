/*
 * Callable that only closes the bottom sheet, with no view-model call.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // hide() suspends, so invoke() starts it in the scope and returns without waiting for it
        // to finish.
        scope.launch { sheetState.hide() }
    }
}
