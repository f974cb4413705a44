/*
 * Holds the message text returned for an exception delete request.
 */
package de.landavel.safes.amt.data.remote.model

data class DeleteExceptionResponse(
    val message: String
)
