/*
 * Exposes the repository's hasParent Flow with no input, while FetchData reads the same state once
 * through getHasParent.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HasParent @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> = repository.hasParent()
}
