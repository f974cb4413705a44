/*
 * Flow use case that streams whether the local screen-time notification is switched on, as
 * reported by the notification repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalScreenTimeNotificationEnabled @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Takes Unit and returns the repository Flow without mapping or filtering.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.isLocalScreenTimeNotificationEnabled()
}
