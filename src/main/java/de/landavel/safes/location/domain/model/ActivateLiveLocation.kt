/*
 * Holds a single message string tied to activating live location.
 */
package de.landavel.safes.location.domain.model

data class ActivateLiveLocation(val message: String)
