/*
 * Gson body with word and isBlocked, sent as the JSON key "is_blocked".
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class AddExceptionRequest(
    val word: String,
    @SerializedName("is_blocked")
    val isBlocked: Boolean
)
