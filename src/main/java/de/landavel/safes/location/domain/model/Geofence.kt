/*
 * Describes a circular fence by centre coordinates, integer radius, address and school flag.
 */
package de.landavel.safes.location.domain.model

data class Geofence(
    val fenceId: String,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val address: String,
    val schoolFence: Boolean,
)
