/*
 * Lists the current child's device applications as geofence applications. The current child and
 * device ids build a DefaultChildParam, and the child repository returns that device's
 * applications. Each application is then mapped one to one by the private extension below.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.child.domain.model.DeviceApplication
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.location.domain.model.GeofenceApplication
import javax.inject.Inject

class GetDeviceGeofenceApplications @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<Unit, List<GeofenceApplication>>(errorHandler) {
    override suspend fun execute(param: Unit): List<GeofenceApplication> {
        val id = childRepository.getCurrentChildAndDevice()
        return childRepository
            .getDeviceApplications(DefaultChildParam(id.childId, id.deviceId))
            .map { it.toGeofenceApplication() }
    }
}

/**
 * Copies appId, name and icon unchanged and sets the fourth constructor argument to false for
 * every app, so all results start in the same state.
 */
private fun DeviceApplication.toGeofenceApplication(): GeofenceApplication =
    GeofenceApplication(
        appId,
        name,
        icon,
        false
    )
