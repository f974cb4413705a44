/*
 * Query projection, not a table, carrying a channel's message text and time.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.ColumnInfo

/**
 * Room matches result columns to these fields by the names given.
 */
data class LastMessageEntity(
    @ColumnInfo(name = "channelId") val channelId: String,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "time") val time: Long,
)
