/*
 * Dismiss action used by both avatar sheets: calling it only passes the held scope and sheet state
 * to hideBottomSheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideChooseAvatarSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
