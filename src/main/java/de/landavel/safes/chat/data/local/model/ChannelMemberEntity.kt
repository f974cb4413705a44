/*
 * Room table "channel_members" keyed by its own id, not by user and channel. Without a unique
 * index, the same user–channel pair can appear twice. Category and role are stored through
 * converters.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.landavel.safes.chat.domain.model.ChannelCategory
import de.landavel.safes.chat.domain.model.MemberRole

@Entity(tableName = "channel_members")
data class ChannelMemberEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo("user_id")
    val userId: String,
    @ColumnInfo("channel_id")
    val channelId: String,
    val channelCategory: ChannelCategory,
    @ColumnInfo("user_name")
    val name: String,
    @ColumnInfo("user_avatar")
    val avatar: String?,
    val role: MemberRole,
)
