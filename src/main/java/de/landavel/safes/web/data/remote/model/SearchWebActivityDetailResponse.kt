/*
 * One search entry parsed by Gson; every property's JSON key differs from its Kotlin name, so
 * renaming a SerializedName value breaks parsing.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchWebActivityDetailResponse(
    @SerializedName("browser_type")
    val browserType: String,
    @SerializedName("had_blocked_word")
    val blocked: Boolean,
    @SerializedName("report_date")
    val date: String,
    @SerializedName("search_contents")
    val word: String,
)
