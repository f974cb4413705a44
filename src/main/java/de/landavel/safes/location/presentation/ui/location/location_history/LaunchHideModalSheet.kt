/*
 * Hides a modal bottom sheet when invoked. hide() suspends while the sheet animates, so it is
 * launched in the supplied scope rather than awaited.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchHideModalSheet(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            modalBottomSheetState.hide()
        }
    }

}
