/*
 * Payload for toggling the block status, with Gson writing isActive as is_active.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class ToggleAmtBlockStatusRequest(
    @SerializedName("is_active") val isActive: Boolean
)
