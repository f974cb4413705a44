package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType

/**
 * Row of an approved parent; the badge shows Full access for write members and Reporter otherwise.
 */
@Composable
fun ApprovedParentItem(
    item: Member,
    openChangeRoleSheet: () -> Unit,
    openDeleteMemberSheet: () -> Unit
) = AppColor { appColors ->
    ApprovedParentItemContent(
        member = item,
        appColors = appColors,
        roleStringId = if (item.permission == PermissionType.FullAccess) R.string.full_access else R.string.reporter,
        onChangeRoleClick = openChangeRoleSheet,
        onDeleteClick = openDeleteMemberSheet
    )
}
