/*
 * Wraps ChatRepository.canDeleteChannel as a FlowUseCase, taking a String id and exposing the
 * repository's Boolean flow.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CanDeleteChannel @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, Boolean>(errorHandler) {

    /**
     * Emissions come straight from the repository, with no filtering or mapping added here.
     */
    override fun execute(param: String): Flow<Boolean> =
        repository.canDeleteChannel(param)

}
