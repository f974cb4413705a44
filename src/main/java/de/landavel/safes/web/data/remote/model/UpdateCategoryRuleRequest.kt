/*
 * Gson body setting whether one category is blocked, sent as is_blocked.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateCategoryRuleRequest(
    val category: String,
    @SerializedName("is_blocked")
    val blocked: Boolean
)
