/*
 * Gson model of a remote action, mapping the JSON is_active field to isActive.
 */
package de.landavel.safes.access.data.remote.model

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    val name: String,
    @SerializedName("is_active")
    val isActive: Boolean
)
