/*
 * Renders the parent-sharing screen by reading the view model's member, pending-user and progress
 * LiveData as Compose state and handing them to ParentSharingContent. Each sheet-opening callback
 * is an action object that wraps the view model, the coroutine scope and the bottom-sheet state.
 * The class only holds these dependencies, and invoke must run inside a composition because
 * observeAsState needs one.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import kotlinx.coroutines.CoroutineScope

class ParentSharingScreenBody(
    private val viewModel: ParentSharingViewModel,
    private val navigateToAddParent: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke() {
        // Until each LiveData emits, the lists show as empty and loading as false, so the first
        // frame never waits on a request. The log list is always passed empty, and the action
        // objects are built anew on every recomposition.
        ParentSharingContent(
            memberList = viewModel.memberList.observeAsState(emptyList()).value,
            pendingList = viewModel.pendingUsers.observeAsState(emptyList()).value,
            listLogs = listOf(),
            navigateToAddParent = ParentSharingOpenAddParentAction(navigateToAddParent, viewModel),
            isAddAvailable = viewModel.isAddAvailable,
            onOpenChangeRoleSheet = ParentSharingChangeRoleAction(viewModel, scope, sheetState),
            onOpenResendSheet = ParentSharingResendInvitationAction(
                viewModel, scope, sheetState
            ),
            onOpenPendingUserDeleteSheet = ParentSharingDeletePendingUserAction(
                viewModel, scope, sheetState
            ),
            onOpenMemberDeleteSheet = ParentSharingDeleteMemberAction(
                viewModel, scope, sheetState
            ),
            loading = viewModel.progress.observeAsState(initial = false).value
        )
    }

}
