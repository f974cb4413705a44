/*
 * Passes a child notification config parameter to the repository's updateChildNotificationStatus
 * as a suspending use case.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.NotificationChildConfigParam
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class UpdateChildNotificationConfig @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository,
) : UseCase<NotificationChildConfigParam, Unit>(
    errorHandler = errorHandler
) {
    /**
     * Nothing is checked or added here; the param goes to the repository unchanged and its Unit
     * result is returned.
     */
    override suspend fun execute(param: NotificationChildConfigParam) =
        repository.updateChildNotificationStatus(param)
}
