/*
 * Gson fills categories and exceptions from keys of the same name, and fills active from
 * "is_active".
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class AmtRulesResponse(
    val categories: List<CategoryResponse>,
    val exceptions: List<ExceptionResponse>,
    @SerializedName("is_active")
    val active: Boolean
)
