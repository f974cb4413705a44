/*
 * Safe-search rule set of exception words and category rules; both lists are nullable because
 * either may be absent.
 */
package de.landavel.safes.safe_search.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchRuleResponse(
    val exceptions: List<SearchExceptionResponse>?,
    @SerializedName("category_rules") val categories: List<CategoryResponse>?
)
