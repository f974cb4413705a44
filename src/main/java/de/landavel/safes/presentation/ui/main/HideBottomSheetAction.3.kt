package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Function object that only hides the sheet and sends no event.
 */
private class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.hideBottomSheet(state = bottomSheetState)
    }
}
