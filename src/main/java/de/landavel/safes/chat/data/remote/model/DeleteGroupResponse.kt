/*
 * Holds the message string from a delete response.
 */
package de.landavel.safes.chat.data.remote.model

data class DeleteGroupResponse(
    val message: String
)
