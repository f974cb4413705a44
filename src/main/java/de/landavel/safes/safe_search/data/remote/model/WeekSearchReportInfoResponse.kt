/*
 * Gson model for one search log entry. Snake_case JSON keys map to camelCase fields through
 * SerializedName, while time and url bind by their own names.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class WeekSearchReportInfoResponse(
    val time: String,
    @SerializedName("browser_type") val browserType: String,
    @SerializedName("had_blocked_word") val hadBlockedWord: Boolean,
    val url: String,
    @SerializedName("search_engine_type") val searchEngineType: String,
    @SerializedName("search_contents") val searchContent: String,
    @SerializedName("blocked_word") val blockedWord: String,
)
