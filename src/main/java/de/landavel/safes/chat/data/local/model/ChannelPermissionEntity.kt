/*
 * Room table row storing one permission pattern string with seven independent boolean access
 * flags.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id; pattern is the only reassignable field.
 */
@Entity(tableName = "channel_permission")
data class ChannelPermissionEntity(
    @PrimaryKey
    val id: String,
    var pattern: String,
    val read: Boolean,
    val write: Boolean,
    val get: Boolean,
    val delete: Boolean,
    val update: Boolean,
    val manage: Boolean,
    val join: Boolean,
)
