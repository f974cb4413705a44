/*
 * Refreshes child and parent data from their repositories, but only when a parent exists.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class FetchData @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        val hasParent = parentRepository.getHasParent()
        // With no parent, neither fetch runs and execute simply returns.
        if (hasParent.not()) return

        // Children are fetched before the parent, and the Boolean from getMeAndStoreData is
        // discarded.
        childRepository.getChildrenAndStoreData()
        parentRepository.getMeAndStoreData()
    }
}
