/*
 * Gson model of one device belonging to a child, mapping the server's snake_case keys to
 * properties; battery stays null when the reply omits it.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildDeviceResponse(
    @SerializedName("_id") val deviceId: String,
    @SerializedName("agent_id") val agentId: String,
    val platform: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("is_active") val isActive: Boolean,
    val token: String,
    @SerializedName("connection_status") val connectionStatus: String,
    val battery: BatteryResponse? = null
)
