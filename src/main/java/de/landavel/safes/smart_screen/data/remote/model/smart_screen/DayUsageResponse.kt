/*
 * One day's usage, where Gson reads the total from the usage key and the per-app entries from
 * usage_per_app.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class DayUsageResponse(
    val day: String,
    @SerializedName("usage") val totalUsage: Int,
    @SerializedName("usage_per_app") val usagePerApp: List<UsagePerAppResponse>
)
