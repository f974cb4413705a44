/*
 * Gson model of a response whose "smart_screen" key holds one SmartScreenResponse.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class InstantBlockConfigResponse(
    @SerializedName("smart_screen")
    val smartScreen: SmartScreenResponse
)
