/*
 * Fills the parent-sharing bottom sheet: each call hands ParentSharingSheet the view model's
 * current sheet type and selected member permission, together with one callback object per sheet
 * action. All the callbacks are built from the same view model, coroutine scope and sheet state,
 * so they can change what the sheet shows and open or close it.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component.ParentSharingSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParentSharingBottomSheetContent(
    private val viewModel: ParentSharingViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val sheetType = viewModel.sheetType

        // These callback objects are constructed anew each time this composable runs.
        ParentSharingSheet(
            memberPermission = viewModel.selectedMemberPermission,
            onChangeRoleClicked = ChangeMemberRoleAction(viewModel, scope, sheetState),
            onResendInvitationClicked = ResendInvitationAction(viewModel, scope, sheetState),
            onPendingUserDeleteClicked = DeletePendingUserAction(viewModel, scope, sheetState),
            onDeleteMemberClicked = DeleteFamilyAction(viewModel, scope, sheetState),
            onCancelClicked = HideSheetAction(scope, sheetState),
            sheetType = sheetType
        )
    }
}
