/*
 * Exposes the FCM repository's token-synced flag as a parameterless flow of booleans.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.notification.domain.repository.FCMRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SyncedFCMToken @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: FCMRepository
) : FlowUseCase<Unit, Boolean>(
    errorHandler = errorHandler
) {
    /**
     * The repository flow is returned directly, so each emitted value comes straight from
     * tokenSynced.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.tokenSynced()
}
