/*
 * Describes one logged URL visit inside a week report, carrying a time string but no date of its
 * own.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class WeekWebReportInfoResponse(
    val time: String,
    @SerializedName("browser_type") val browserType: String,
    @SerializedName("was_blocked") val wasBlocked: Boolean,
    val url: String
)
