/*
 * One latitude and longitude pair that Gson writes under the short keys "lat" and "lng".
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class GeofenceCoordinateRequest(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double,
)
