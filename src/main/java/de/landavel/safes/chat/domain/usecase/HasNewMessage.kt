/*
 * Flow use case that exposes the repository's unread-state stream as a Boolean, with the error
 * handler passed to the FlowUseCase base.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Stateless; each execute call returns a new flow from the repository.
 */
class HasNewMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * True while any channel has unread messages.
     */
    override fun execute(param: Unit): Flow<Boolean> =
        repository.hasNewMessage()
}
