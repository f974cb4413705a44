/*
 * Holds the message string that Gson reads from a geofence deletion reply.
 */
package de.landavel.safes.location.data.data.remote.model

data class DeleteGeofenceResponse(
    val message: String
)
