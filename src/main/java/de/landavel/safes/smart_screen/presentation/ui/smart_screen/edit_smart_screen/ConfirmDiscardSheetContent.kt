/*
 * Supplies bottom-sheet content that shows the discard-changes confirmation. The sheet state, the
 * coroutine scope used to animate it and the dismiss callback are all fixed at construction.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import de.landavel.safes.smart_screen.presentation.ui.smart_screen.confirm_discard.ConfirmDiscardChangesSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmDiscardSheetContent(
    private val scope: CoroutineScope,
    private val dismiss: () -> Unit,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Discard launches the hide and then calls dismiss right away, without waiting for the
        // sheet to finish closing. The trailing lambda only hides the sheet.
        ConfirmDiscardChangesSheet(
            onDiscardClicked = {
                scope.launch {
                    sheetState.hide()
                }
                dismiss()
            }
        ) {
            scope.launch {
                sheetState.hide()
            }
        }
    }
}
