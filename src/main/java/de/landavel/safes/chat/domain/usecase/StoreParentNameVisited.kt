/*
 * Calls ChatRepository.storeParentNameFirstVisit to record the parent-name first visit, taking and
 * returning Unit.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class StoreParentNameVisited @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * Ignores its Unit parameter, so each call makes the same repository call.
     */
    override suspend fun execute(param: Unit) {
        repository.storeParentNameFirstVisit()
    }


}
