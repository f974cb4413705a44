/*
 * Describes one visited URL in a web activity report, and Gson maps the snake_case JSON keys onto
 * the shorter property names.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class UrlWebActivityDetailResponse(
    @SerializedName("browser_type") val browserType: String,
    @SerializedName("was_blocked") val blocked: Boolean,
    @SerializedName("report_date") val date: String,
    val url: String
)
