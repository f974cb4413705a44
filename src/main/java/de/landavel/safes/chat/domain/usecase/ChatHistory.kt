package de.landavel.safes.chat.domain.usecase

import androidx.paging.PagingData
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChatHistory @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository
) : FlowUseCase<Pair<String, String>, PagingData<Message>>(errorHandler) {
    /**
     * The pair is (channelId, userId) in that order; swapping them would pass the user id as
     * the channel id.
     */
    override fun execute(param: Pair<String, String>): Flow<PagingData<Message>> =
        chatRepository.chatHistory(channelId = param.first, userId = param.second)
}
