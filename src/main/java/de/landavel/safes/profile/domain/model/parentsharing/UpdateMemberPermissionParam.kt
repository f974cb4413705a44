/*
 * Carries the member, family and new permission for a permission update.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class UpdateMemberPermissionParam(
    val memberId: String,
    val familyId: String,
    val permission: PermissionType
)
