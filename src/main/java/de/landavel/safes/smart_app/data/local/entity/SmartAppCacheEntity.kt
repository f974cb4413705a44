/*
 * Room row for table smartApp_cache, holding one cached smart-app entry keyed by its string id.
 */
package de.landavel.safes.smart_app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only selected has a default, false; collectionId and icon accept null.
 */
@Entity(tableName = "smartApp_cache")
data class SmartAppCacheEntity(
    @PrimaryKey val id          : String,
    val name        : String,
    val ruleType    : String,
    val selected    : Boolean = false,
    val isCustomized: Boolean,
    val collectionId        : String?,
    val ruleId  : String,
    val icon    : String?
)
