/*
 * Builds the content of a modal bottom sheet that asks whether to discard changes, and passes
 * ConfirmDiscardChangesSheet two callbacks that both hide the sheet.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.confirm_discard.ConfirmDiscardChangesSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiscardSheetContent(
    private val scope: CoroutineScope, private val dismiss: () -> Unit, private val sheetState: ModalBottomSheetState,
) {
    @Composable
    fun ColumnScope.Content() {
        // The first callback hides the sheet and also calls dismiss; the second only hides it.
        ConfirmDiscardChangesSheet(
            {
                // hide() suspends while the sheet animates, so it runs in a launched coroutine,
                // and dismiss() runs at once without waiting for the hide to finish.
                scope.launch {
                    sheetState.hide()
                }
                dismiss()
            },
            {
                scope.launch {
                    sheetState.hide()
                }
            },
        )
    }
}
