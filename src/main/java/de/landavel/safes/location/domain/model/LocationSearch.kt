/*
 * Holds one place search result: a title, an address and its coordinates.
 */
package de.landavel.safes.location.domain.model

data class LocationSearch(
    val title: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
)
