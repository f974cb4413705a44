/*
 * Flow use case that streams whether device filtering of notifications is on, taken from the
 * notification repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsDeviceFilterEnabled @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {
    /**
     * Expression body returns the repository Flow itself, adding no mapping.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.isDeviceFilterEnabled()
}
