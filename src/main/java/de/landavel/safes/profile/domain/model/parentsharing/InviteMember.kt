/*
 * Holds an invitation token plus an optional message, which may be null.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class InviteMember(
    val token: String,
    val message: String?
)
