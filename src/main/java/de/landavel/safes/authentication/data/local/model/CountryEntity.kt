/*
 * A country row in country_table, all text fields besides its key.
 */
package de.landavel.safes.authentication.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id default of 0 lets Room assign a key on insert, since autoGenerate treats zero as unset.
 */
@Entity(tableName = "country_table")
data class CountryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val alpha2Code: String,
    val callingCode: String,
    val flag: String,
    val name: String,
    val nativeName: String,
)
