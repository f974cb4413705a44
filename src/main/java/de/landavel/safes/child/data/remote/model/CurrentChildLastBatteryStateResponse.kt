/*
 * Holds the child's last battery level, read from the battery_percentage key.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class CurrentChildLastBatteryStateResponse(
    @SerializedName("battery_percentage") val batteryPercentage: Int
)
