/*
 * Geofence area read from JSON: a list of coordinates and an integer radius, plus an optional type
 * and address.
 */
package de.landavel.safes.location.data.data.remote.model

data class GeofenceLocationResponse(
    val type: String?,
    val coordinates: List<Double>,
    val radius: Int,
    val address: String?
)
