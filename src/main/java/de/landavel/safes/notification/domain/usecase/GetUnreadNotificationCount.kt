/*
 * Use case that asks the notification repository for the number of unread notifications.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class GetUnreadNotificationCount @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : UseCase<Unit, Int>(errorHandler) {
    /**
     * Suspends until the repository yields the count and returns it as is.
     */
    override suspend fun execute(param: Unit): Int {
        return repository.getUnreadNotificationCount()
    }

}
