/*
 * Holds device metadata that Gson reads from JSON; the battery fields map from snake_case keys,
 * and every field may be null.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildLocationMetadataStreamResponse(
    val accuracy: Float?,
    @SerializedName("battery_is_charging") val isCharging: Boolean?,
    @SerializedName("battery_percentage") val batteryPercentage: Int?,
)
