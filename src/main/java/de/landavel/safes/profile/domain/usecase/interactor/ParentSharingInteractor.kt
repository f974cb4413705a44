/*
 * Bundles eight parent-sharing use cases (inviting, listing members and pending users, deleting,
 * permission updates, resending codes and logs) into one injectable object, so a consumer takes a
 * single dependency. It holds no state or logic of its own.
 */
package de.landavel.safes.profile.domain.usecase.interactor

import de.landavel.safes.profile.domain.usecase.DeleteFamilyMember
import de.landavel.safes.profile.domain.usecase.DeletePendingUser
import de.landavel.safes.profile.domain.usecase.GetLogs
import de.landavel.safes.profile.domain.usecase.GetMemberList
import de.landavel.safes.profile.domain.usecase.GetPendingUserList
import de.landavel.safes.profile.domain.usecase.InviteMember
import de.landavel.safes.profile.domain.usecase.ResendInvitationCode
import de.landavel.safes.profile.domain.usecase.UpdateMemberPermission
import javax.inject.Inject

class ParentSharingInteractor @Inject constructor(
    val inviteMember: InviteMember,
    val getParentMembers: GetMemberList,
    val deleteFamilyMember: DeleteFamilyMember,
    val deletePendingUser: DeletePendingUser,
    val updateMemberPermission: UpdateMemberPermission,
    val resendInvitationCode: ResendInvitationCode,
    val getPendingUserList: GetPendingUserList,
    val getLogs: GetLogs
)
