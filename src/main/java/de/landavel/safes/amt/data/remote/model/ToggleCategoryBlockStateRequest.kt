/*
 * Payload naming a category and its wanted state, with isBlocked serialized as is_blocked.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class ToggleCategoryBlockStateRequest(
    val name: String,
    @SerializedName("is_blocked") val isBlocked: Boolean
)
