/*
 * Room table holding the fields of a child being created, all of them nullable.
 */
package de.landavel.safes.child.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with the default id of 0 lets Room generate the key.
 */
@Entity(tableName = "create_child_cache")
data class CreateChildCacheEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                                  val name: String?,
                                  @ColumnInfo(name = "birth_year")
                                  val birthYear: String?,
                                  val gender: String?,
                                  val avatar: String?)
