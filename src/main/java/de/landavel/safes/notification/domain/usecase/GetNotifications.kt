/*
 * Use case that exposes the paged notification list as a Flow, handing the NotificationParam
 * straight to the repository.
 */
package de.landavel.safes.notification.domain.usecase

import androidx.paging.PagingData
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.notification.domain.model.NotificationParam
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNotifications @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : FlowUseCase<NotificationParam, PagingData<Notification>>(errorHandler) {

    /**
     * Not suspend, unlike the UseCase subclasses here, because it only returns the Flow and
     * callers collect it to get pages.
     */
    override fun execute(param: NotificationParam): Flow<PagingData<Notification>> {
        return repository.getNotifications(param)
    }
}
