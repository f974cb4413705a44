/*
 * Lets Room store a ChannelCategory column as its string value and rebuild the enum from that
 * string through ChannelCategory.getType on read.
 */
package de.landavel.safes.chat.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.chat.domain.model.ChannelCategory

class ChannelCategoryConverter {
    @TypeConverter
    fun toChannelCategory(value: String): ChannelCategory {
        return ChannelCategory.getType(value)
    }

    @TypeConverter
    fun fromChannelCategory(category: ChannelCategory): String {
        return category.value
    }
}
