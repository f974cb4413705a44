/*
 * Lets Room keep a MessageType column as its value string and rebuild the type through
 * MessageType.getType when reading rows.
 */
package de.landavel.safes.chat.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.chat.domain.model.MessageType

class MessageTypeConverter {
    @TypeConverter
    fun toMessageStatus(name: String): MessageType {
        return MessageType.getType(name)
    }

    @TypeConverter
    fun fromMessageStatus(status: MessageType): String {
        return status.value
    }
}
