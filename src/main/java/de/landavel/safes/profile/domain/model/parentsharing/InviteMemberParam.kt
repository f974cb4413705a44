/*
 * Bundles the family id, invitee email and permission for one invitation.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class InviteMemberParam(
    val familyId: String,
    val email: String,
    val permission: PermissionType
)
