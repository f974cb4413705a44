/*
 * Gson model of one stream message giving a device's connection status for a child.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildConnectionStatusStreamResponse(
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("child_id") val childId: String,
        val status: String
)
