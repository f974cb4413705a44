/*
 * Holds the text message the server returns after activating live location.
 */
package de.landavel.safes.location.data.data.remote.model

data class ActivateLiveLocationResponse(
    val message: String
)
