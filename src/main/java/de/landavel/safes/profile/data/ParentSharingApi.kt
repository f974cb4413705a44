/*
 * Holds endpoint paths without a host for family sharing under parent/family: creating and listing
 * families, inviting, removing and updating members, handling pending users, resending invitations
 * and listing the audit log.
 */
package de.landavel.safes.profile.data

object ParentSharingApi {

    const val createFamily = "parent/family/create"

    const val getFamilyList = "parent/family/list"

    const val inviteMember = "parent/family/invite-member"

    const val deleteMember = "parent/family/remove-member"

    const val deletePendingUser = "parent/family/remove-pending-users"

    const val resendInvitationCode = "parent/family/resend-invitation"

    const val getLogs = "parent/family/audit-log/list"

    const val getPendingUsers = "parent/family/get-pending-users"

    const val updateMemberPermission = "parent/family/update-member"

}
