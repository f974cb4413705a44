/*
 * Suspend use case that hands a CreateGroupChannelParam straight to
 * ChatRepository.createGroupChannel and returns the String it produces, with nothing checked or
 * transformed here.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.model.CreateGroupChannelParam
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class CreateGroupChatChannel @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<CreateGroupChannelParam, String>(errorHandler) {
    /**
     * An exception from the repository propagates out of execute unchanged.
     */
    override suspend fun execute(param: CreateGroupChannelParam): String =
        repository.createGroupChannel(param)
}
