/*
 * Gson fills usageReport from the JSON array under the "days_usage" key.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class UsageReportResponse(
    @SerializedName("days_usage")
    val usageReport: List<UsageReportDayResponse>
)
