/*
 * Holds the single child identifier for a delete-child request.
 */
package de.landavel.safes.child.data.remote.model

data class DeleteChildRequest(
    val childId: String
)
