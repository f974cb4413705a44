/*
 * Function object that forwards its coroutine scope and modal bottom sheet state to
 * hideBottomSheet when invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class HideBottomSheetAction(
    val scope: CoroutineScope,
    val bottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
