/*
 * Back callback for the delete-group sheet: it only passes scope and sheet state to
 * hideBottomSheet and never touches the nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class DeleteGroupSheetBackAction(private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) : Function0<Unit> {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
