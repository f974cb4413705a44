/*
 * Room row describing one device and its child in the device filter cache.
 */
package de.landavel.safes.notification.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert; deviceId is not unique.
 */
@Entity(tableName = "notification_device_filter_cache")
data class NotificationDeviceFilterCacheEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val avatar: String?,
    val childId: String,
    val deviceId: String,
    val deviceName: String,
    val isActive: Boolean,
    val childName: String,
)
