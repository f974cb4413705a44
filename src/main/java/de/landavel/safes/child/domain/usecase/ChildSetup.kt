/*
 * Passes the repository's setup stream through, and on every emitted setup value it also has the
 * repository fetch and store child data.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ChildSetup @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
) : FlowUseCase<Unit, de.landavel.safes.child.domain.model.ChildSetup>(errorHandler) {

    override fun execute(param: Unit): Flow<de.landavel.safes.child.domain.model.ChildSetup> {
        return repository.childSetup()
            .onEach {
                // onEach runs this before the value reaches the collector and suspends delivery
                // until it finishes. An exception thrown here ends the flow.
                repository.getChildrenAndStoreData()
            }
    }
}
