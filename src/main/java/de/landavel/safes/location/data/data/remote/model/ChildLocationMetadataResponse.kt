/*
 * Location extras for a child. Gson maps the battery fields from snake_case JSON names, and the
 * battery and address fields may be null.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildLocationMetadataResponse(
    val accuracy: Float,
    @SerializedName("battery_is_charging")    val isCharging: Boolean?,
    @SerializedName("battery_percentage")    val batteryPercentage: Int?,
    val address: String?
)
