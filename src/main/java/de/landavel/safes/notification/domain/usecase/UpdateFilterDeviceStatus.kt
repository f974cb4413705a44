package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.UpdateFilterDeviceParam
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

/**
 * UseCase to update the status of a [NotificationFilterDevice]
 * @property repository the [NotificationRepository] to perform the update.
 */
class UpdateFilterDeviceStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : UseCase<UpdateFilterDeviceParam, Unit>(errorHandler) {
    override suspend fun execute(param: UpdateFilterDeviceParam) {
        // The param goes through unchanged, and nothing is caught here, so any failure propagates
        // out of execute to the UseCase base that holds the ErrorHandler.
        repository.updateFilterDeviceStatus(param)
    }
}
