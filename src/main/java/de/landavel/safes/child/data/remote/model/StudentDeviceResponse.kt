/*
 * Describes one device; Gson fills deviceId from _id and deviceName from device_name.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class StudentDeviceResponse(
    @SerializedName("_id")
    val deviceId: String,
    val platform: String,
    @SerializedName("device_name")
    val deviceName: String
)
