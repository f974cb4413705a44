/*
 * Gson model for one address component, holding its long and short name forms.
 */
package de.landavel.safes.location.data.data.remote.model.geocode

import com.google.gson.annotations.SerializedName

data class AddressComponentResponse(
    @SerializedName("long_name") val longName: String,
    @SerializedName("short_name") val shortName: String,
)
