/*
 * Gson maps the snake_case device_id and child_id JSON keys onto these two String fields.
 */
package de.landavel.safes.profile.data.model

import com.google.gson.annotations.SerializedName

data class ChildSetupStreamResponse(
    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("child_id")
    val childId: String,
)
