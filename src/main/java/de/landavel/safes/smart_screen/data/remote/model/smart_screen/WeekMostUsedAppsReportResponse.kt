/*
 * Gson reads the "device_apps" JSON array into a list of DeviceAppResponse.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class WeekMostUsedAppsReportResponse(
    @SerializedName("device_apps")
    val deviceApps: List<DeviceAppResponse>
)
