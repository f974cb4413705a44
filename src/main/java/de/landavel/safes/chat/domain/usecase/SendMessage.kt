/*
 * Sends a chat message by passing the given MessageParam straight to ChatRepository.sendMessage;
 * the result type is Unit.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.model.MessageParam
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class SendMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository
) : UseCase<MessageParam, Unit>(errorHandler) {

    /**
     * Adds no checks of its own; the ErrorHandler is only handed on to the UseCase base class.
     */
    override suspend fun execute(param: MessageParam) {
        chatRepository.sendMessage(param)
    }
}
