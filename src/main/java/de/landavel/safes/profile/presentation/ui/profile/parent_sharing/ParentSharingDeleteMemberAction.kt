/*
 * Switches the shared bottom sheet to its delete-member layout, opens it, and marks the given
 * member as selected in the view model.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.ParentSharingSheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParentSharingDeleteMemberAction(
    private val viewModel: ParentSharingViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Member) -> Unit {

    override fun invoke(member: Member) {
        viewModel.sheetType = ParentSharingSheetType.DELETEMEMBER
        scope.launch { sheetState.show() }
        // Unlike the change-role action, this leaves selectedMemberPermission as it was.
        viewModel.selectMember(member = member)
    }
}
