/*
 * Dismiss action for the unblock-confirmation sheet: calling it only hands the held scope and
 * sheet state to hideBottomSheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideContactUnblockSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
