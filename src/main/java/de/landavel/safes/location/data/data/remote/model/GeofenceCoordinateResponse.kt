/*
 * One latitude and longitude pair that Gson reads from the short JSON keys "lat" and "lng".
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class GeofenceCoordinateResponse(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double,
)
