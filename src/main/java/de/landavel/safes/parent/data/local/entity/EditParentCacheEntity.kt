/*
 * Room row for edit_parent_cache; id defaults to 0, the only id the cache DAO reads or updates.
 */
package de.landavel.safes.parent.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "edit_parent_cache")
data class EditParentCacheEntity (
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo(name = "fullName")
    val name: String?,
    @ColumnInfo(name = "avatar")
    val avatar: String?,
)
