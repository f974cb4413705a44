/*
 * Deletes a group through the repository, then removes it from the local channels. It returns the
 * id that deleteChatGroup gives back.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class DeleteChatGroup @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<String, String>(errorHandler) {

    override suspend fun execute(param: String): String {
        val channelId = repository.deleteChatGroup(param)
        // This runs only after the remote delete returns, so if deleteChatGroup throws, the local
        // channels are left as they were.
        repository.removeFromLocalChannels(param)
        return channelId
    }
}
