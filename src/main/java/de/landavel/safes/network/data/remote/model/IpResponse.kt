/*
 * Receives the single ip field that the repository reads from its first IP request.
 */
package de.landavel.safes.network.data.remote.model

data class IpResponse(
    val ip: String
)
