/*
 * Carries a device id and a child id; @field puts each key name on the backing field.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildSetupStreamResponse(
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("child_id") val childId: String,
)
