/*
 * Use case that loads the notification settings as NotificationConfigs with a single suspend call
 * to the notification repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.NotificationConfigs
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class GetNotificationConfig @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : UseCase<Unit, NotificationConfigs>(errorHandler) {
    /**
     * No input is needed, so Unit is taken and the result is passed through without changes.
     */
    override suspend fun execute(param: Unit): NotificationConfigs {
        return repository.getNotificationConfig()
    }
}
