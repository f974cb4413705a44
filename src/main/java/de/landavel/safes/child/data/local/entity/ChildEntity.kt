/*
 * Room entity for a child or a student; the generated id is the local key that child_devices
 * refers to, while child_id is a unique external string.
 */
package de.landavel.safes.child.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "children",
    indices = [
        Index(value = ["child_id"], unique = true)
    ]
)
/**
 * student is stored in the is_student column as 0 or 1, which the DAO queries filter on.
 */
data class ChildEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "child_id") val childId: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "avatar") val avatar: String?,
    @ColumnInfo(name = "birthday") val birthday: String,
    @ColumnInfo(name = "gender") val gender: String,
    @ColumnInfo(name = "is_blocked") val isBlocked: Boolean,
    @ColumnInfo(name = "is_student") val student: Boolean
)
