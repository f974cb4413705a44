package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {

    /**
     * Lets composables hide the sheet through a plain callback without holding the scope or sheet
     * state.
     */
    override fun invoke() = scope.hideBottomSheet(bottomSheetState)
}
