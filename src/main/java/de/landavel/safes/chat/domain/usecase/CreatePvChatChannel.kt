/*
 * Returns a CreateChannel for a private chat with a contact. It first asks the repository whether
 * such a channel exists and reuses its id if so. Only otherwise does it call createPvChannel.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.model.CreateChannel
import de.landavel.safes.chat.domain.model.CreatePvChannelParam
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class CreatePvChatChannel @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<CreatePvChannelParam, CreateChannel>(errorHandler) {

    override suspend fun execute(param: CreatePvChannelParam): CreateChannel {
        // The lookup is keyed by param.contact.id alone, so the rest of param matters only when a
        // new channel is created.
        val cachedChannel = repository.checkPvChannelExist(param.contact.id)
        // When a channel exists, only its channelId is carried into the CreateChannel built here.
        return if (cachedChannel.isChannelExist) {
            CreateChannel(cachedChannel.channelId)
        } else {
            repository.createPvChannel(param)
        }
    }

}
