/*
 * Use case that reads the app-closed flag kept by the push-token repository.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.repository.FCMRepository
import javax.inject.Inject

class GetIsAppClosed @Inject constructor(
    errorHandler: ErrorHandler,
    private val fcmRepository: FCMRepository
) : UseCase<Unit, Boolean>(errorHandler) {

    /**
     * Returns the repository value unchanged; the error handler is handed to the UseCase base
     * class.
     */
    override suspend fun execute(param: Unit): Boolean {
        return fcmRepository.getIsAppClosed()
    }
}
