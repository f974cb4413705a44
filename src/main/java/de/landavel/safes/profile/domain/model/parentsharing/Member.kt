/*
 * Pairs a member's id and email with their permission type.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class Member(
    val permission: PermissionType,
    val memberId: String,
    val email: String
)
