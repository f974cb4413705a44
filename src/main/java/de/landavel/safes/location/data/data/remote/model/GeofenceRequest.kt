/*
 * Gson body for sending a geofence; annotated properties map to the snake_case JSON keys such as
 * fence_id and allowed_to_exit.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers may omit applications, which then defaults to an empty list.
 */
data class GeofenceRequest(
    @SerializedName("fence_id")
    val fenceId: String?,
    val title: String,
    val radius: Int,
    val coordinates: List<Double>,
    @SerializedName("allowed_to_exit")
    val allowToExit: Boolean,
    @SerializedName("allowed_to_enter")
    val allowToEnter: Boolean,
    val applications: List<GeofenceApplicationRequest> = emptyList(),
)
