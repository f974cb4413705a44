/*
 * Switches the shared bottom sheet to its delete-pending-user layout, opens it, and marks the
 * given pending user as selected in the view model.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.profile.domain.model.parentsharing.ParentSharingSheetType
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParentSharingDeletePendingUserAction(
    private val viewModel: ParentSharingViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (PendingUser) -> Unit {

    override fun invoke(pendingUser: PendingUser) {
        // The sheet type is set before show is launched, so the opened sheet renders the
        // delete-pending-user layout.
        viewModel.sheetType = ParentSharingSheetType.DELETEPENDINGUSER
        scope.launch { sheetState.show() }
        viewModel.selectPendingUser(pendingUser = pendingUser)
    }
}
