/*
 * Dismiss action for the call-log sheet: calling it only passes the held scope and sheet state to
 * hideBottomSheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class CallLogHideSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
