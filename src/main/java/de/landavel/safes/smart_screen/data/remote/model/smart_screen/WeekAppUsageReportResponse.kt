/*
 * Gson reads the "days_usage" JSON array into a list of DayUsageResponse entries.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class WeekAppUsageReportResponse(
    @SerializedName("days_usage")
    val daysUsage: List<DayUsageResponse>
)
