/*
 * Use case that fetches the list of notification filter types from the notification repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.FilterType
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class GetNotificationTypes @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : UseCase<Unit, List<FilterType>>(errorHandler) {
    /**
     * Adds nothing to the repository call, so any caching comes from that call, not from here.
     */
    override suspend fun execute(param: Unit): List<FilterType> {
        return repository.getNotificationTypesAndCacheData()
    }
}
