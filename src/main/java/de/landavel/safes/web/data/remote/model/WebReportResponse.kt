/*
 * Describes one web report entry, with a numeric date and a separate time string, and Gson maps
 * the snake_case keys.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class WebReportResponse(
    val time: String,
    val date: Long,
    @SerializedName("browser_type") val browserType: String,
    @SerializedName("was_blocked") val wasBlocked: Boolean,
    val url: String
)
