/*
 * Routes a close request by the view model's change flag, which is read on each call: unsaved
 * changes show the bottom sheet, otherwise dismiss runs at once.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissSheetAction(
    private val viewModel: AddSmartScreenViewModel,
    private val scope: CoroutineScope,
    private val dismiss: () -> Unit,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // With unsaved changes, open the sheet instead of dismissing right away
        if (viewModel.hasAnyChanges) {
            // show() is a suspend function, so it runs in a coroutine launched on the given scope.
            scope.launch { sheetState.show() }
        } else dismiss()
    }
}
