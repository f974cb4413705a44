package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.repository.FCMRepository
import javax.inject.Inject

/**
 * UseCase to determine if the FCM Token needs to be updated and if necessary updates the FCM Token
 * on the server
 * @property repository the [FCMRepository]
 */
class UpdateFCMToken @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: FCMRepository
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        // A null token skips the upload and leaves the synced flag untouched, so a later call can
        // still sync once a token exists.
        val token = repository.getCurrentToken()
        // only update the token if it hasn't been synced yet
        if (repository.isTokenSynced().not() && token != null) {
            // The stored synced state comes from updateToken's result rather than a fixed value.
            val updated = repository.updateToken(token)
            repository.storeTokenSynced(updated)
        }
    }
}
