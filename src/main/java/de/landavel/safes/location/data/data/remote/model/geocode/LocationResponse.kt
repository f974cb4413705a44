/*
 * Latitude and longitude of a geocoding match, mapped from the lat and lng JSON keys.
 */
package de.landavel.safes.location.data.data.remote.model.geocode

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double,
)
