/*
 * Room row for one notification type in the type filter cache.
 */
package de.landavel.safes.notification.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "notification_type_filter_cache")
data class NotificationTypeFilterCacheEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val notificationType: String,
    val name: String,
    val isActive: Boolean,
)
