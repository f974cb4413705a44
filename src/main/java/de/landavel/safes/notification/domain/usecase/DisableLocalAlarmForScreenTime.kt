/*
 * Use case that turns off the local screen-time alarm by delegating to the notification
 * repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class DisableLocalAlarmForScreenTime @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : UseCase<Unit, Unit>(errorHandler) {
    /**
     * Takes Unit because there is nothing to choose; the repository does all the work.
     */
    override suspend fun execute(param: Unit) {
        repository.disableAlarmForScreenTime()
    }
}
