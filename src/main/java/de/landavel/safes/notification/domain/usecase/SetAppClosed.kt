/*
 * Forwards a boolean flag to the FCM repository's setAppClosed as a suspending use case.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.repository.FCMRepository
import javax.inject.Inject

class SetAppClosed @Inject constructor(
    errorHandler: ErrorHandler,
    private val fcmRepository: FCMRepository
) : UseCase<Boolean, Unit>(
    errorHandler = errorHandler
) {
    /**
     * The flag passes through unchanged; nothing is checked or transformed here.
     */
    override suspend fun execute(param: Boolean) = fcmRepository.setAppClosed(param)
}
