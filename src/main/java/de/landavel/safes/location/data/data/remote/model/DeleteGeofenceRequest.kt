/*
 * Carries the id of the geofence to delete, which Gson writes under the key "fence_id".
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeleteGeofenceRequest(
    @SerializedName("fence_id") val fenceId: String
)
