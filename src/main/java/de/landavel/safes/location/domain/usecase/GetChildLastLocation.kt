/*
 * Fetches the last known location of the currently selected child. It combines the current child
 * and device ids with the current device's name, then asks the location repository.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class GetChildLastLocation @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val locationRepository: LocationRepository
) : UseCase<Unit, ChildLocation>(errorHandler) {
    override suspend fun execute(param: Unit): ChildLocation {
        val id = childRepository.getCurrentChildAndDevice()
        val deviceParam = childRepository.getCurrentDevice()
        val childParam = DefaultChildParam(id.childId, id.deviceId)
        // If no current device is returned, or its name is null, orEmpty passes an empty string to
        // the repository instead of null.
        return locationRepository.getLastLocation(childParam, deviceParam?.deviceName.orEmpty())
    }
}
