package de.landavel.safes.child.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is always 0, so the one row is replaced on insert and the DAO finds it by id = 0. The
 * ids may be null, but student is always set.
 */
@Entity(tableName = "current_device_child")
data class DefaultChildEntity(@PrimaryKey val id: Long = 0,
                              @ColumnInfo(name = "child_id") val childId: String?,
                              @ColumnInfo(name = "device_id") val deviceId: String?,
                              val student: Boolean)
