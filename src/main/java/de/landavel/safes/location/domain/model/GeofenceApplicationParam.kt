/*
 * Pairs an application id with a flag for whether it is blocked.
 */
package de.landavel.safes.location.domain.model

data class GeofenceApplicationParam(
    val applicationId: String,
    val blocked: Boolean
)
