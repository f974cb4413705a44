/*
 * Carries a single message string about deleting a geofence.
 */
package de.landavel.safes.location.domain.model

data class DeleteGeofence(val message: String)
