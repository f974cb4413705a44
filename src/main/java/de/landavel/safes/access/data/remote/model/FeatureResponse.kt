/*
 * Gson model of a remote feature; actions is null when the JSON omits it.
 */
package de.landavel.safes.access.data.remote.model

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
    val name: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    val actions: List<ActionResponse>?
)
