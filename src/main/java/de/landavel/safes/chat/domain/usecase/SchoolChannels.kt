/*
 * Flow use case that exposes the locally stored school channels as domain ChatChannel lists.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SchoolChannels @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository
) : FlowUseCase<Unit, List<ChatChannel>>(errorHandler) {

    /**
     * The flow comes from the channel database, so it emits again whenever the stored school
     * channels change.
     */
    override fun execute(param: Unit): Flow<List<ChatChannel>> =
        chatRepository.schoolChannels()
}
