/*
 * Chat contact with a mutable selected flag that can be toggled without copying.
 */
package de.landavel.safes.chat.domain.model

data class SelectableChatContact(
    val id : String,
    val avatar: String?,
    val name: String?,
    val role: MemberRole,
    var selected: Boolean
)
