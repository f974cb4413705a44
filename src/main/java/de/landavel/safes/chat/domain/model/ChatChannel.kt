/*
 * Describes a chat channel; avatar, name and unread count may be absent.
 */
package de.landavel.safes.chat.domain.model

data class ChatChannel(
    val id: String,
    val avatar: String?,
    val name: String?,
    val unreadMessages: Long?,
    val isDeleted: Boolean,
    val type: ChannelType,
    val isDefaultGroup: Boolean,
    val size: Int
)
