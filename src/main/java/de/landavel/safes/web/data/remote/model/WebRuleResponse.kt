/*
 * Holds web rules as domain exceptions and category rules, either list possibly null, with
 * categories read from category_rules.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class WebRuleResponse (
    val exceptions: List<WebExceptionResponse>?,
    @SerializedName("category_rules") val categories: List<CategoryResponse>?,
)
