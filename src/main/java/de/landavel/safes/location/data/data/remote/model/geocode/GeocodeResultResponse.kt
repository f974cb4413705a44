/*
 * Gson model for one geocoding match, with its address parts, formatted address and position.
 */
package de.landavel.safes.location.data.data.remote.model.geocode

import com.google.gson.annotations.SerializedName

data class GeocodeResultResponse(
    @SerializedName("address_components") val addressComponents: List<AddressComponentResponse>,
    @SerializedName("formatted_address") val formattedAddress: String,
    val geometry: GeometryResponse
)
