/*
 * Use case that starts the repository's PubNub session, with failures reaching the error handler
 * passed to the UseCase base.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

/**
 * Calling it again while a session is running keeps that session and starts no second one.
 */
class MaybeInitializePubnub @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * Starts the PubNub session unless one is already running.
     */
    override suspend fun execute(param: Unit): Unit =
        repository.maybeInitiatePubnub()
}
