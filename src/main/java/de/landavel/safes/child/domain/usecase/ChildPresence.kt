/*
 * Exposes the repository's presence stream unchanged as a FlowUseCase. The Unit param is ignored,
 * and each collection starts a new collection of the repository flow.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChildPresence @Inject constructor(
    errorHandler: ErrorHandler,
    val repository: ChildRepository
) : FlowUseCase<Unit, de.landavel.safes.child.domain.model.ChildPresence>(errorHandler) {
    /**
     * The model type must be fully qualified here because this use case class is itself named
     * ChildPresence.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.child.domain.model.ChildPresence> {
        return repository.childPresence()
    }

}
