/*
 * Suspending function value that opens the modal bottom sheet, so it can only be called from a
 * coroutine.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private class ShowSheetAction(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and show() suspends until the sheet finishes showing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
