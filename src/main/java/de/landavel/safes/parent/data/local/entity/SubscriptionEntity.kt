/*
 * Room row for the subscription table; all three text columns are non-null and id defaults to 0.
 */
package de.landavel.safes.parent.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subscription")
data class SubscriptionEntity(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo("state")
    val state: String,
    @ColumnInfo("type")
    val type: String,
    @ColumnInfo("title")
    val title: String
)
