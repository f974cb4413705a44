package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback that only hides the sheet through its state; no navigation.
 */
internal class HideBottomSheetAction(private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) : Function0<Unit> {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
