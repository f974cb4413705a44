/*
 * Holds the message string that Gson reads from a geofence edit reply.
 */
package de.landavel.safes.location.data.data.remote.model

data class EditGeofenceResponse(
    val message: String
)
