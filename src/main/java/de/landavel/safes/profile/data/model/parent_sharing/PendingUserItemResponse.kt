/*
 * One pending user, with email and permission kept as plain strings.
 */
package de.landavel.safes.profile.data.model.parent_sharing

data class PendingUserItemResponse(
    val email: String,
    val permission: String
)
