/*
 * Switches the shared bottom sheet to its change-role layout, opens it, and stores the chosen
 * member and their permission in the view model, where the sheet content reads them.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.ParentSharingSheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParentSharingChangeRoleAction(
    private val viewModel: ParentSharingViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Member) -> Unit {

    override fun invoke(member: Member) {
        viewModel.sheetType = ParentSharingSheetType.CHANGEROLE
        // launch does not wait for show, so the fields below are set in this same call.
        scope.launch { sheetState.show() }
        viewModel.selectedMemberPermission = member.permission
        viewModel.selectMember(member = member)
    }
}
