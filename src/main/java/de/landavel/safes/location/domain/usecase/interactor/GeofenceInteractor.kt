/*
 * Bundles the geofence use cases into one holder that injection builds, so a caller takes a single
 * dependency instead of six.
 */
package de.landavel.safes.location.domain.usecase.interactor

import de.landavel.safes.location.domain.usecase.AddGeofence
import de.landavel.safes.location.domain.usecase.DeleteGeofence
import de.landavel.safes.location.domain.usecase.EditGeofence
import de.landavel.safes.location.domain.usecase.GetDeviceGeofenceApplications
import de.landavel.safes.location.domain.usecase.GetGeofenceList
import de.landavel.safes.location.domain.usecase.SearchLocation

import javax.inject.Inject

/**
 * Each property is public and read-only, and the holder keeps no state and defines no methods, so
 * callers alone set the order of calls.
 */
class GeofenceInteractor @Inject constructor(
    val getGeofenceList: GetGeofenceList,
    val add: AddGeofence,
    val edit: EditGeofence,
    val delete: DeleteGeofence,
    val searchLocation: SearchLocation,
    val getDeviceGeofenceApplications: GetDeviceGeofenceApplications
)
