/*
 * Pairs a pending user's email with their permission type.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class PendingUser(
    val email: String,
    val permission: PermissionType
)
