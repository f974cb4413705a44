package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class GetChatContacts @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, List<ChatContact>>(errorHandler) {

    /**
     * The family members the parent can chat with, as the backend lists them.
     */
    override suspend fun execute(param: Unit): List<ChatContact> =
        repository.getChatContacts()
}
