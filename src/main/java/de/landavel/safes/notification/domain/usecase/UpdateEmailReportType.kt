/*
 * Sends an email report parameter to the repository's updateEmailReportType as a suspending use
 * case that takes an error handler for the UseCase base.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.EmailReportParam
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class UpdateEmailReportType @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository,
) : UseCase<EmailReportParam, Unit>(
    errorHandler = errorHandler
) {
    /**
     * The param is forwarded unchanged, and the repository's Unit result is returned as it is.
     */
    override suspend fun execute(param: EmailReportParam) = repository.updateEmailReportType(param)
}
