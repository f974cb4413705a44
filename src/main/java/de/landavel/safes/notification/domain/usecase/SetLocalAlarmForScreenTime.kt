/*
 * Sets the local screen-time alarm once and skips the call when the repository reports that one is
 * already set.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class SetLocalAlarmForScreenTime @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationRepository
) : UseCase<Unit, Unit>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: Unit) {
        // The check stops repeated calls from setting the alarm a second time; the arguments 21
        // and 0 are fixed rather than taken from the caller.
        val isAlreadySet = repository.getCurrentlyLocalScreenUsageAlarmSet()
        if (isAlreadySet) return

        repository.setLocalAlarmForScreenTime(21, 0)
    }
}
