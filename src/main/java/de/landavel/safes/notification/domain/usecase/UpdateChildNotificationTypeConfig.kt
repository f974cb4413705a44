/*
 * Updates a notification config in the repository and, for the screen-time type, also records its
 * status locally.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.NotificationConfigParam
import de.landavel.safes.notification.domain.model.NotificationType
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class UpdateChildNotificationTypeConfig @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository,
) : UseCase<NotificationConfigParam, Unit>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: NotificationConfigParam) {
        // The config update runs first for every type; if it throws, the local status below is
        // never written.
        repository.updateNotificationConfig(param)
        // Only ScreenTime mirrors its status locally.
        if (param.type == NotificationType.ScreenTime) repository.setLocalScreenTimeNotificationStatus(param.status)
    }
}
