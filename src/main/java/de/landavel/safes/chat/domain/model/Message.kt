/*
 * Holds one chat message with its sender details; header is the only var, so it can be changed
 * after construction, and sender avatar and name may be null.
 */
package de.landavel.safes.chat.domain.model

data class Message(
    val id: String,
    val message: String,
    val time: String,
    val timeToken: Long,
    val type: MessageType,
    val status: MessageStatus,
    val channelId: String,
    var header: String,
    val senderId: String,
    val senderAvatar: String?,
    val senderName: String?,
)
