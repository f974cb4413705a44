/*
 * Payload naming an exception word and its wanted state, with isBlocked sent as is_blocked.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class ToggleExceptionBlockStateRequest(
    val word: String,
    @SerializedName("is_blocked") val isBlocked: Boolean
)
