/*
 * Room table "channels" with one row per channel id. The category is stored in a "category" column
 * through the registered converter. Kotlin defaults apply only when building instances, not to
 * columns.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.landavel.safes.chat.domain.model.ChannelCategory

@Entity(tableName = "channels")
data class ChannelEntity(
    @PrimaryKey
    val id: String,
    val channelName: String,
    val avatar: String? = null,
    val unreadMessagesCount: Long? = null,
    val isDeleted: Boolean = false,
    val isGroup: Boolean,
    @ColumnInfo("category")
    val channelCategory: ChannelCategory,
    val isDefaultGroup: Boolean,
    val size: Int = 0,
    val pvChannelUserId: String? = null,
)
