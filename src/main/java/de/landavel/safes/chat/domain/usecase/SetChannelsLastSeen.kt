/*
 * Records a last-seen mark for chat channels by handing the given string to
 * ChatRepository.setChannelsLastSeen, returning nothing.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class SetChannelsLastSeen @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {

    /**
     * The string goes through unchanged, with no empty or format check here.
     */
    override suspend fun execute(param: String) {
        repository.setChannelsLastSeen(param)
    }
}
