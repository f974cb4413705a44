/*
 * Carries a single message string as the delete-child result.
 */
package de.landavel.safes.child.data.remote.model

data class DeleteChildResponse(
    val message: String
)
