/*
 * Holds a channel member's display name, optional avatar and role.
 */
package de.landavel.safes.chat.domain.model

data class ChannelMember(
    val name: String,
    val avatar: String?,
    val role: MemberRole
)
