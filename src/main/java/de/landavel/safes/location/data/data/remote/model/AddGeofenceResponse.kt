/*
 * Holds the title returned in the response to adding a geofence.
 */
package de.landavel.safes.location.data.data.remote.model

data class AddGeofenceResponse(
    val title: String
)
