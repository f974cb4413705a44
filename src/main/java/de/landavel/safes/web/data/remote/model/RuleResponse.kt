/*
 * Block state of a category rule, read from the JSON key is_blocked.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class RuleResponse(
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
