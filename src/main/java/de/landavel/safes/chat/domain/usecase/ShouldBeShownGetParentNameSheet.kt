/*
 * Decides whether the sheet asking for the parent's name should appear, combining a first-visit
 * flag from ChatRepository with the current parent's full name from ParentRepository.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class ShouldBeShownGetParentNameSheet @Inject constructor(
    private val repository: ChatRepository,
    private val parentRepository: ParentRepository,
    errorHandler: ErrorHandler
) : UseCase<Unit, Boolean>(
    errorHandler
) {

    override suspend fun execute(param: Unit): Boolean {
        // Once the first visit is no longer flagged, returns false without reading the parent.
        if (repository.parentNameSheetFirstVisit().not()) return false
        val parent = parentRepository.getCurrentParent()
        // If there is no current parent, the safe call gives null, which isNullOrEmpty counts as
        // true, so the sheet is shown.
        return parent?.fullName.isNullOrEmpty()
    }
}
