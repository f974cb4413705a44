/*
 * Wraps the repository's notification email report access stream in an injectable use case that
 * takes no input.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class NotificationEmailReportAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.NotificationEmailReportAccess>(errorHandler) {

    /**
     * The model is fully qualified because it has the same simple name as this class. The
     * repository's Flow is returned unchanged.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.NotificationEmailReportAccess> {
        return repository.notificationEmailReportAccess()
    }
}
