/*
 * Room table "channel_extra" holding one nullable last-seen value per channel id.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_extra")
data class ChannelExtraEntity(
    @PrimaryKey
    @ColumnInfo("channel_id")
    val channelId: String,
    @ColumnInfo("last_seen")
    val lastSeen: Long?,
)
