/*
 * Declares the Room database for chat data: five entity tables, four registered type converters
 * and the DAO getters whose implementations Room generates. The converters are registered at
 * database level, so they apply to every entity and DAO here. This lets ChannelCategory,
 * MemberRole, MessageStatus and MessageType fields be stored as column values.
 */
package de.landavel.safes.chat.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.landavel.safes.chat.data.local.converter.ChannelCategoryConverter
import de.landavel.safes.chat.data.local.converter.MemberRoleConverter
import de.landavel.safes.chat.data.local.converter.MessageStatusConverter
import de.landavel.safes.chat.data.local.converter.MessageTypeConverter
import de.landavel.safes.chat.data.local.dao.ChannelDao
import de.landavel.safes.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.chat.data.local.dao.MessageDao
import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.chat.data.local.model.MessageEntity

@Database(
    entities = [
        ChannelEntity::class,
        ChannelExtraEntity::class,
        ChannelMemberEntity::class,
        ChannelPermissionEntity::class,
        MessageEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(
    ChannelCategoryConverter::class,
    MemberRoleConverter::class,
    MessageStatusConverter::class,
    MessageTypeConverter::class,
)
abstract class ChatDatabase : RoomDatabase() {

    abstract fun channelDao(): ChannelDao

    abstract fun channelMemberDao(): ChannelMemberDao

    /**
     * The getter is named channelRuleDao but returns ChannelPermissionDao.
     */
    abstract fun channelRuleDao(): ChannelPermissionDao

    abstract fun messageDao(): MessageDao

    companion object {
        const val DatabaseName = "chat.db"
    }
}
