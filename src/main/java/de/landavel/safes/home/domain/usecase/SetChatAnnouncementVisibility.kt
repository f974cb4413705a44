/*
 * Exposes the repository's argument-free visibility setter as a suspending UseCase with no input
 * or result, and gives the ErrorHandler to the base class.
 */
package de.landavel.safes.home.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.home.domain.repository.HomeRepository
import javax.inject.Inject

class SetChatAnnouncementVisibility @Inject constructor(
    errorHandler: ErrorHandler, private val repository: HomeRepository
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * Passes no value, so the repository alone decides what gets stored.
     */
    override suspend fun execute(param: Unit) = repository.setChatAnnouncementVisibility()
}
