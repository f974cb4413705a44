/*
 * Returns the geofences stored for the current child. The child and device are resolved through
 * the child repository on every call, and the lookup is delegated to the location repository.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class GetGeofenceList @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository,
    private val childRepository: ChildRepository
) : UseCase<Unit, List<Geofence>>(errorHandler) {
    override suspend fun execute(param: Unit): List<Geofence> =
        repository.getGeofenceList(childRepository.getCurrentChildAndDevice().toDefaultChildParam())
}
