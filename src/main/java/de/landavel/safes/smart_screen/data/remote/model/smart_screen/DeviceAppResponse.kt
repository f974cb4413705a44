/*
 * App entry in which the JSON key pk maps to packageName and icon may be null.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class DeviceAppResponse(
    @SerializedName("pk") val packageName: String,
    val icon: String?,
)
