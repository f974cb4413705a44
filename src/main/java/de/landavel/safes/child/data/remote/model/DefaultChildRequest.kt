/*
 * Request body pairing a child id with a device id.
 */
package de.landavel.safes.child.data.remote.model

data class DefaultChildRequest(
    val childId: String,
    val deviceId: String
)
