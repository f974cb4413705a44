/*
 * Room entity for one row per child device; the unique index on device_id means each external
 * device id can appear only once.
 */
package de.landavel.safes.child.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "child_devices",
    indices = [
        Index(value = ["device_id"], unique = true)
    ]
)
/**
 * id stays 0 until Room generates it on insert. child_id stores the local children.id, not the
 * child_id string. The last online time and the battery percentage may be null.
 */
data class ChildDeviceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "device_id") val deviceId: String,
    @ColumnInfo(name = "platform") val platform: String,
    @ColumnInfo(name = "device_name") val deviceName: String,
    @ColumnInfo(name = "is_active") val isActive: Boolean,
    @ColumnInfo(name = "child_id", index = true) val childId: Long,
    @ColumnInfo(name = "last_ts_online") val lastOnlineTimestamp: String?,
    @ColumnInfo(name = "battery_percentage") val lastBatteryPercentage: Int?,
)
