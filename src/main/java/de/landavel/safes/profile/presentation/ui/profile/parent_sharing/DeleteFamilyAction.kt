/*
 * Callable that asks the view model to delete the family and then closes the bottom sheet.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteFamilyAction(
    private val viewModel: ParentSharingViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteFamily()
        // hide() is a suspend call, so it is launched in the scope, after the view-model call has
        // returned.
        scope.launch { sheetState.hide() }
    }
}
