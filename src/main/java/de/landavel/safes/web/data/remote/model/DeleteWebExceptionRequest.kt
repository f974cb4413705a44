/*
 * Gson body carrying only the domain of the exception to delete.
 */
package de.landavel.safes.web.data.remote.model

data class DeleteWebExceptionRequest(
    val domain: String,
)
