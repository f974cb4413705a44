/*
 * Blocking flag read from is_blocked, shared by categories and exception words.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class RuleResponse(
    @SerializedName("is_blocked") val blocked: Boolean
)
