package de.landavel.safes.chat.data.local.database

import androidx.room.RoomDatabase
import de.landavel.safes.chat.data.local.dao.ChannelDao
import de.landavel.safes.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.chat.data.local.dao.MessageDao

/**
 * Room generates the implementation of this class; each abstract accessor below hands out one DAO.
 */
abstract class ChatDatabase : RoomDatabase() {

    abstract fun channelDao(): ChannelDao

    abstract fun channelMemberDao(): ChannelMemberDao

    /**
     * The accessor name says rule but the returned type is ChannelPermissionDao.
     */
    abstract fun channelRuleDao(): ChannelPermissionDao

    abstract fun messageDao(): MessageDao

    companion object {
        const val DatabaseName = "chat.db"
    }
}
