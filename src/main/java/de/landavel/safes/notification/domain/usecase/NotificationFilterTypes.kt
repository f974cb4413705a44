/*
 * Exposes the repository's stream of notification filter types as a parameterless flow use case
 * and passes the error handler on to the FlowUseCase base.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.model.NotificationFilterType
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NotificationFilterTypes @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
): FlowUseCase<Unit, List<NotificationFilterType>>(
    errorHandler = errorHandler,
) {

    /**
     * Returns the repository flow as it is, with no mapping or filtering; the Unit parameter means
     * callers pass nothing.
     */
    override fun execute(param: Unit): Flow<List<NotificationFilterType>> {
        return repository.notificationFilterTypes()
    }
}
