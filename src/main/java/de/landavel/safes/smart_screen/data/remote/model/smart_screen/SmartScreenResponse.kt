/*
 * Gson model of one smart screen rule; the JSON "_id" key is read into id, and days holds
 * DayResponse entries.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class SmartScreenResponse(
    @SerializedName("_id")
    val id: String,
    val enabled: Boolean,
    val name: String,
    val days: List<DayResponse>,
    val isCustomized: Boolean
)
