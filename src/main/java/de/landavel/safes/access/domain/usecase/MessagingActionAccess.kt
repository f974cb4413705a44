/*
 * Exposes the messaging access stream as an injectable use case with no input, which forwards to
 * the repository's messagingAccess.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * This class's name differs from the model MessagingAccess, so the model can be imported directly
 * instead of written with its full package.
 */
class MessagingActionAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, MessagingAccess>(errorHandler) {

    override fun execute(param: Unit): Flow<MessagingAccess> {
        return repository.messagingAccess()
    }
}
