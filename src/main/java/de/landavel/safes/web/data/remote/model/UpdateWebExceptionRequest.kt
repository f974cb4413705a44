/*
 * Gson body changing whether a domain exception blocks, sent as is_blocked.
 */
package de.landavel.safes.web.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateWebExceptionRequest(
    val domain: String,
    @SerializedName("is_blocked")
    val isBlocked: Boolean
)
