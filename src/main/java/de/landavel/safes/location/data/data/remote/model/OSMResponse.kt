/*
 * Gson model of a place result: latitude, longitude, and the name and display_name keys read into
 * title and address.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class OSMResponse(
    val lat: Double,
    val lon: Double,
    @SerializedName("name")
    val title: String,
    @SerializedName("display_name")
    val address: String
)
