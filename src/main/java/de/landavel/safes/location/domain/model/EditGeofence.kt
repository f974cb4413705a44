/*
 * Carries a single message string about editing a geofence.
 */
package de.landavel.safes.location.domain.model

data class EditGeofence(val message: String)
