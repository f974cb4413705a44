/*
 * Stores a MessageStatus by its name and reads it back through getMessageStatus, so SQL that
 * compares status to literal text must use that name.
 */
package de.landavel.safes.chat.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.chat.domain.model.MessageStatus

class MessageStatusConverter {
    @TypeConverter
    fun toMessageStatus(name: String): MessageStatus {
        return MessageStatus.getMessageStatus(name)
    }

    @TypeConverter
    fun fromMessageStatus(status: MessageStatus): String {
        return status.name
    }
}
