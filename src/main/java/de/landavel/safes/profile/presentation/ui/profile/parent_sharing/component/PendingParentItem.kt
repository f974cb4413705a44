package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser

/**
 * Row of a pending invitation, with resend and delete.
 */
@Composable
fun PendingParentItem(
    item: PendingUser,
    openResendInvitationSheet: () -> Unit,
    openDeletePendingUserSheet: () -> Unit
) = AppColor { appColors ->
    PendingParentItemContent(item, appColors, openResendInvitationSheet, openDeletePendingUserSheet)()
}
