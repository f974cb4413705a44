/*
 * Holds two Boolean flags and has no companion default, so every caller must set both.
 */
package de.landavel.safes.access.domain.model

data class LocationAccess(
    val liveLocation: Boolean,
    val locationHistory: Boolean
)
