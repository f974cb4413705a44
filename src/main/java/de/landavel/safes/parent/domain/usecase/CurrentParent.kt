/*
 * Exposes the repository's currentParent Flow as a FlowUseCase with no input; execute returns that
 * Flow without transforming it.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.parent.domain.model.Parent
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CurrentParent @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository
) : FlowUseCase<Unit, Parent>(errorHandler) {
    override fun execute(param: Unit): Flow<Parent> = parentRepository.currentParent()
}
