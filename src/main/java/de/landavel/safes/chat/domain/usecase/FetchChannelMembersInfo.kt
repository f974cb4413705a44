package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelMembersInfo @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {

    /**
     * The String param is the channel id whose members are fetched and stored.
     */
    override suspend fun execute(param: String): Unit =
        repository.fetchChannelMembersInfo(param)
}
