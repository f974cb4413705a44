package de.landavel.safes.child.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key. The ids may be null, but student is always set.
 */
@Entity(tableName = "default_child")
data class DefaultChildEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                              @ColumnInfo(name = "child_id") val childId: String?,
                              @ColumnInfo(name = "device_id") val deviceId: String?,
                              val student: Boolean)
