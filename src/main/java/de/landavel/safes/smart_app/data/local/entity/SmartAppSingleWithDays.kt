/*
 * Room relation result that pairs one smartApp_cache row with every day row whose collectionId
 * equals its id.
 */
package de.landavel.safes.smart_app.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

class SmartAppSingleWithDays(
    @Embedded val smartApp: SmartAppCacheEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "collectionId"
    )
    val days: List<SmartAppRuleDayCacheEntity>
)
