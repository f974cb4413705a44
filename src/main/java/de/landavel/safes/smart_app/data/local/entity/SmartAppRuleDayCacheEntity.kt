/*
 * Room row for table smartApp_rule_days_cache, holding per-day values tied to a smart-app row
 * through collectionId.
 */
package de.landavel.safes.smart_app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "smartApp_rule_days_cache")
data class SmartAppRuleDayCacheEntity(
    @PrimaryKey val id: String,
    val collectionId: String,
    val day: Int,
    val duration: Int,
    val enabled: Boolean
)
