/*
 * Shows the body of one bottom sheet, chosen by sheetType, inside the app's colour wrapper.
 * Deleting a member and deleting a pending user use the same DeleteMember layout with different
 * confirm callbacks. UNKNOWN, or any other value, shows nothing.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.profile.domain.model.parentsharing.ParentSharingSheetType
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType

@Composable
fun ParentSharingSheet(
    memberPermission: PermissionType,
    onDeleteMemberClicked: () -> Unit,
    onPendingUserDeleteClicked: () -> Unit,
    onResendInvitationClicked: () -> Unit,
    onChangeRoleClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    sheetType: ParentSharingSheetType,
) {
    AppColor {
        when {
            // Only the role sheet gets the member's current permission.
            sheetType == ParentSharingSheetType.CHANGEROLE -> ChangeRole(
                memberPermission, onChangeRoleClicked, onCancelClicked
            )
            sheetType == ParentSharingSheetType.DELETEMEMBER -> DeleteMember(
                onDeleteMemberClicked, onCancelClicked
            )
            // Same layout as deleting a member, but confirming calls the pending-user callback.
            sheetType == ParentSharingSheetType.DELETEPENDINGUSER -> DeleteMember(
                onPendingUserDeleteClicked, onCancelClicked
            )
            sheetType == ParentSharingSheetType.RESENDINVITATION -> ResendInvitation(
                onResendInvitationClicked, onCancelClicked
            )
            // Returns from the AppColor lambda with no content, so the sheet is empty.
            sheetType == ParentSharingSheetType.UNKNOWN -> return@AppColor
            else -> return@AppColor
        }
    }
}
