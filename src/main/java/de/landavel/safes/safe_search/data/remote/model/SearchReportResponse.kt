/*
 * One search activity entry: the engine, browser, searched text and URL, plus whether it contained
 * a blocked word; the snake_case JSON keys are mapped through SerializedName.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchReportResponse(
    val time: String,
    val date: Long,
    @SerializedName("browser_type") val browserType: String,
    @SerializedName("had_blocked_word") val hadBlockedWord: Boolean,
    val url: String,
    @SerializedName("search_engine_type") val searchEngineType: String,
    @SerializedName("search_contents") val searchContent: String,
    @SerializedName("blocked_word") val blockedWord: String
)
