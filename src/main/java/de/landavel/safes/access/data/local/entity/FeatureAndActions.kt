/*
 * Room query result pairing one feature row with every action row whose feature column equals its
 * id.
 */
package de.landavel.safes.access.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

class FeatureAndActions(
    @Embedded
    val feature: FeatureEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "feature"
    )
    val actions: List<ActionEntity>
)
