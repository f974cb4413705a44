/*
 * Gson reads the JSON key "is_active" into isActive, and nothing more.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class AmtBlockStatusResponse(
    @SerializedName("is_active")
    val isActive: Boolean
)
