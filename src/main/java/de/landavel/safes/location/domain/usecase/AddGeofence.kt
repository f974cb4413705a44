/*
 * Adds a geofence for the current child: the caller supplies only the GeofenceParam, and the child
 * is resolved through ChildRepository and toDefaultChildParam before both go to
 * LocationRepository.addGeofence.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.location.domain.model.GeofenceParam
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class AddGeofence @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository,
    private val childRepository: ChildRepository,
) : UseCase<GeofenceParam, de.landavel.safes.location.domain.model.AddGeofence>(errorHandler) {
    /**
     * The model type is fully qualified because its simple name AddGeofence would otherwise
     * resolve to this use case class.
     */
    override suspend fun execute(param: GeofenceParam): de.landavel.safes.location.domain.model.AddGeofence =
        childRepository.getCurrentChildAndDevice().toDefaultChildParam().let {
            repository.addGeofence(it, param)
        }
}
