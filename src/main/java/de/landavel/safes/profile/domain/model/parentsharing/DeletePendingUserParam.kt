/*
 * Identifies a pending user to delete by email, family id and permission type.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class DeletePendingUserParam(
    val email: String,
    val familyId: String,
    val permissionType: PermissionType
)
