/*
 * A suspending function value that shows the given bottom sheet. It ignores its scope argument and
 * suspends until show returns.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

private class ShowSheetLaunchOne(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
