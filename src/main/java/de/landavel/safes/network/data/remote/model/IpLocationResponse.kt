/*
 * Gson target for the IP location lookup; SerializedName maps country_name and country_code2 onto
 * two fields.
 */
package de.landavel.safes.network.data.remote.model

import com.google.gson.annotations.SerializedName

data class IpLocationResponse(
    val ip: String,
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("country_code2")
    val alpha2Code: String,
    val isp: String,
)
