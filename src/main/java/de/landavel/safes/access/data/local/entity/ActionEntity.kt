/*
 * Room row for one named action flag owned by a feature; its feature column references feature.id,
 * and the row is deleted with that feature.
 */
package de.landavel.safes.access.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey

@Entity(
    tableName = "action",
    foreignKeys = [
        ForeignKey(
            childColumns = ["feature"],
            parentColumns = ["id"],
            entity = FeatureEntity::class,
            onDelete = CASCADE
        )
    ]
)
/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
data class ActionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val name: String,
    val isActive: Boolean,
    @ColumnInfo(name = "feature")
    val featureId: Long
)
