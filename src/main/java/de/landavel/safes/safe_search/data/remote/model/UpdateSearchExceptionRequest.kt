/*
 * Gson request body pairing a word with its blocked state, sent as is_blocked.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateSearchExceptionRequest(
    val word: String,
    @SerializedName("is_blocked") val isBlocked: Boolean,
)
