/*
 * Gson model of a geofence as returned by the server, with its id read from the _id key.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Both permission flags are nullable, so they are null when the key is absent.
 */
data class GeofenceResponse(
    @SerializedName("_id")
    val fenceId: String?,
    val title: String,
    val polygon: GeofenceLocationResponse,
    @SerializedName("allowed_to_enter")
    val allowToEnter: Boolean?,
    @SerializedName("allowed_to_exit")
    val allowToExit: Boolean?,
)
