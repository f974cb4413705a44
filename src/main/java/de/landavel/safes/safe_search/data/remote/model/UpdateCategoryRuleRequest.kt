/*
 * Gson request body pairing a category with a blocked flag, sent under the JSON key is_blocked.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateCategoryRuleRequest(
    val category: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
