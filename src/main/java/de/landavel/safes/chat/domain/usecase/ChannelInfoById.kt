/*
 * Exposes ChatRepository.channelInfoId as a FlowUseCase that maps a String id to a flow of
 * nullable ChatChannel values.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChannelInfoById @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, ChatChannel?>(errorHandler) {

    /**
     * The flow may emit null, so collectors must handle a channel that the repository cannot
     * supply.
     */
    override fun execute(param: String): Flow<ChatChannel?> =
        repository.channelInfoId(param)
}
