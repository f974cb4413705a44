package de.landavel.safes.location.domain.model

/**
 * The bounds of a location history request, placed into the request path as given.
 */
data class LocationHistoryParam(
    val start: String,
    val end: String
)
