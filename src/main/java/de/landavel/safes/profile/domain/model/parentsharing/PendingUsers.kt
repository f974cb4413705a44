/*
 * Lists the pending users of one family, along with the family's name and id.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class PendingUsers(
    val familyName: String,
    val familyId: String,
    val pendingUserList: List<PendingUser>
)
