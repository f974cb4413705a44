/*
 * Exposes ChatRepository.channelMembers as a FlowUseCase that turns a String id into a flow of
 * ChannelMember lists.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.model.ChannelMember
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChannelMembers @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, List<ChannelMember>>(errorHandler) {

    /**
     * The list is passed through as is, so an empty list reaches the caller as emitted.
     */
    override fun execute(param: String): Flow<List<ChannelMember>> =
        repository.channelMembers(param)

}
