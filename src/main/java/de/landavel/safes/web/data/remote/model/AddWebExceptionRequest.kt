/*
 * Gson body adding a domain exception, with the blocked flag sent as is_blocked.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class AddWebExceptionRequest(
    val domain: String,
    @SerializedName("is_blocked")
    val isBlocked: Boolean
)
