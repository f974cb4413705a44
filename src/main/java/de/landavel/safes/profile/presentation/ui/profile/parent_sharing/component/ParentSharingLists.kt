/*
 * Renders the parent-sharing members as one scrolling column, with approved members first and
 * pending invitees after them. Each row is drawn by its own item composable. Row actions are not
 * handled here: each row's lambdas capture that row's object and pass it to the caller's matching
 * callback.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.profile.domain.model.parentsharing.Logs
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser

/**
 * Both lists are rendered in the order given. An empty list adds no rows, and if both are empty
 * the column stays blank.
 */
@Composable
fun MemberList(
    memberList: List<Member>,
    pendingList: List<PendingUser>,
    listLogs: List<Logs>?,
    openResendInvitationSheet: (PendingUser) -> Unit,
    openDeleteMemberSheet: (Member) -> Unit,
    openDeletePendingUserSheet: (PendingUser) -> Unit,
    openChangeRoleSheet: (Member) -> Unit,
) {
    AppColor { color ->
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The column fills the Box and starts 44 dp below its top edge, leaving that strip
            // empty. Its BottomCenter alignment overrides the Box's TopStart default for this
            // child only.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(1f)
                    .align(Alignment.BottomCenter)
                    .padding(top = 44.dp)
            ) {
                // The index is discarded, and no key is given, so rows are identified by position
                // rather than by member.
                itemsIndexed(memberList) { _, member: Member ->
                    ApprovedParentItem(
                        item = member,
                        openChangeRoleSheet = {
                            openChangeRoleSheet(member)
                        },
                        openDeleteMemberSheet = {
                            openDeleteMemberSheet(member)
                        },
                    )
                }
                // Pending rows come after every approved row, so their positions shift whenever
                // the approved list changes size.
                items(pendingList) { member: PendingUser ->
                    PendingParentItem(
                        item = member,
                        openResendInvitationSheet = {
                            openResendInvitationSheet(member)
                        },
                        openDeletePendingUserSheet = {
                            openDeletePendingUserSheet(member)
                        }
                    )
                }
            }
        }
    }
}
