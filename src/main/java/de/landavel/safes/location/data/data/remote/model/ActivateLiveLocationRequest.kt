/*
 * Identifies the child and device whose live location is being activated.
 */
package de.landavel.safes.location.data.data.remote.model

data class ActivateLiveLocationRequest(
    val childId: String,
    val deviceId: String
)
