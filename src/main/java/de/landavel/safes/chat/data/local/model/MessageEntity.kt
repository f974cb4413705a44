/*
 * Room table row for a single chat message, linked to its channel by channel_id.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.landavel.safes.chat.domain.model.MessageStatus
import de.landavel.safes.chat.domain.model.MessageType

/**
 * Id is the primary key, so each message id occurs at most once; timeToken and channelId use
 * snake_case column names.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey
    val id: String,
    val message: String,
    val time: Long,
    @ColumnInfo("time_token")
    val timeToken: Long,
    val type: MessageType,
    val status: MessageStatus,
    @ColumnInfo("channel_id")
    val channelId: String,
    val senderId: String
)
