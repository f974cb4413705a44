/*
 * Wraps the point position of a geocoding match inside its geometry object.
 */
package de.landavel.safes.location.data.data.remote.model.geocode

data class GeometryResponse(
    val location: LocationResponse,
)
