/*
 * Gson body with name and isBlocked, sent as the JSON key "is_blocked".
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class AddCategoryRequest(
    val name: String,
    @SerializedName("is_blocked")
    val isBlocked: Boolean
)
