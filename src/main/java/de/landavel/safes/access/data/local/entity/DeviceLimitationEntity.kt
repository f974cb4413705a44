/*
 * Room row holding a devices count and a maxDevice value, keyed by a generated id.
 */
package de.landavel.safes.access.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "device_limitation",
)
class DeviceLimitationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val devices: Int,
    val maxDevice: Int
)
