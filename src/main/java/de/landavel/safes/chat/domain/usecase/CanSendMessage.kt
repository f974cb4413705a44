/*
 * Wraps ChatRepository.canSendMessage as a FlowUseCase, taking a String id and exposing the
 * repository's Boolean flow.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CanSendMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, Boolean>(errorHandler) {

    /**
     * Nothing is combined or filtered, so every repository emission reaches the caller unchanged.
     */
    override fun execute(param: String): Flow<Boolean> =
        repository.canSendMessage(param)

}
