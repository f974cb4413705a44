/*
 * One page of a child's geofences. docs is non-null, while the paging counts may be null.
 */
package de.landavel.safes.location.data.data.remote.model

data class ChildGeofenceResponse(
    val totalDocs: Int?,
    val docs: List<GeofenceResponse> ,
    val page: Int?,
    val limit: Int?
)
