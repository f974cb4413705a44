/*
 * Carries only the title of a geofence being added.
 */
package de.landavel.safes.location.domain.model

data class AddGeofence(val title: String)
