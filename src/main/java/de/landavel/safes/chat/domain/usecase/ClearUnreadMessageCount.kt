/*
 * Suspend use case that forwards a String id to ChatRepository.clearUnreadMessageCount and returns
 * Unit; the ErrorHandler is only handed to the UseCase base.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class ClearUnreadMessageCount @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) =
        repository.clearUnreadMessageCount(param)
}
