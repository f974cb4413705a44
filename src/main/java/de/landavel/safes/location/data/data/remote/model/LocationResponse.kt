/*
 * Gson model of a location: an optional type string plus a coordinate list.
 */
package de.landavel.safes.location.data.data.remote.model

data class LocationResponse(
    val type: String?,
    val coordinates: List<Double>,
)
