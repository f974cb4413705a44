/*
 * Flow use case that streams the list of devices available for filtering notifications, taken from
 * the notification repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.model.NotificationFilterDevice
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NotificationFilterDevices @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : FlowUseCase<Unit, List<NotificationFilterDevice>>(errorHandler) {
    /**
     * Passes the repository Flow through untouched, so each list it emits reaches the collector
     * unchanged.
     */
    override fun execute(param: Unit): Flow<List<NotificationFilterDevice>> {
        return repository.notificationFilterDevices()
    }
}
