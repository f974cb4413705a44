/*
 * Room row for a named feature with an active flag; an id of 0 means Room generates one.
 */
package de.landavel.safes.access.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "feature",
)
data class FeatureEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val name: String,
    val isActive: Boolean
)
