/*
 * Dismiss callback that closes the modal bottom sheet; hide suspends, so it is launched in the
 * given scope and invoke returns at once.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetDismiss(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
        }
    }
}
