/*
 * Lets Room keep a MemberRole as its value string and rebuild it with MemberRole.getType when rows
 * are read.
 */
package de.landavel.safes.chat.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.chat.domain.model.MemberRole

class MemberRoleConverter {
    @TypeConverter
    fun toMemberRole(value: String): MemberRole {
        return MemberRole.getType(value)
    }

    @TypeConverter
    fun fromMemberRole(role: MemberRole): String {
        return role.value
    }
}
