/*
 * Request body adding an exception word, with the flag sent as is_blocked.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class AddSearchExceptionRequest(
    val word: String,
    @SerializedName("is_blocked") val isBlocked: Boolean
)
