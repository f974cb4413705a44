/*
 * Pairs child and device ids, named child_id and device_id in JSON.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeleteDeviceRequest(
    @SerializedName("child_id")
    val childId: String,
    @SerializedName("device_id")
    val deviceId: String
)
