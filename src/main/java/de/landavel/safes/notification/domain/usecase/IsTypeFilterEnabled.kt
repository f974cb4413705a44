/*
 * Flow use case that streams whether filtering notifications by type is on, straight from the
 * notification repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsTypeFilterEnabled @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {
    /**
     * Returns the repository Flow as is; collectors receive its values directly.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.isTypeFilterEnabled()
}
