/*
 * Holds the server's message text returned after a parent profile update.
 */
package de.landavel.safes.parent.data.remote.model

data class UpdateParentResponse(
    val message: String
)
