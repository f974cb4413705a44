/*
 * Reply to an invitation, carrying a token and a message string.
 */
package de.landavel.safes.profile.data.model.parent_sharing

data class InviteMemberResponse(val token: String, val message: String)
