package de.landavel.safes.chat.data.local.model

import de.landavel.safes.chat.domain.model.MessageStatus
import de.landavel.safes.chat.domain.model.MessageType

data class MessageEntity(
    val id: String,
    val message: String,
    val time: Long,
    val timeToken: Long,
    val type: MessageType,
    val status: MessageStatus,
    val channelId: String,
    val senderId: String
)
