/*
 * Describes an app with optional icon; blocked is mutable, unlike the other fields.
 */
package de.landavel.safes.location.domain.model

data class GeofenceApplication(
    val appId: String,
    val name: String,
    val icon: String?,
    var blocked: Boolean,
)
