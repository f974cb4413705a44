/*
 * Top-level geocoding reply, deserialized from the list of candidate matches.
 */
package de.landavel.safes.location.data.data.remote.model.geocode

data class GeocodeResponse(
    val results: List<GeocodeResultResponse>
)
