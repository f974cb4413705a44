/*
 * Holds a fence's title, centre and radius; by default fenceId is null, entering is allowed and
 * exiting is not.
 */
package de.landavel.safes.location.domain.model

data class GeofenceParam(
    val title: String,
    val radius: Int,
    val latitude: Double,
    val longitude: Double,
    val fenceId: String? = null,
    val allowToExit: Boolean = false,
    val allowToEnter: Boolean = true
)
