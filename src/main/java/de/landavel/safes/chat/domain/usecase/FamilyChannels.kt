/*
 * Exposes ChatRepository.familyChannels as a parameterless FlowUseCase emitting lists of
 * ChatChannel; Unit is the parameter because the query takes no input.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FamilyChannels @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository
) : FlowUseCase<Unit, List<ChatChannel>>(errorHandler) {

    /**
     * Each list the repository emits is passed on unchanged, with no sorting or filtering added.
     */
    override fun execute(param: Unit): Flow<List<ChatChannel>> =
        chatRepository.familyChannels()

}
