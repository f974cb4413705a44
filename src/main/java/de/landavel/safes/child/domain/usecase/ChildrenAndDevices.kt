/*
 * Returns the repository's children-and-devices stream untouched. The Unit param is ignored, and
 * the FlowUseCase base receives the injected ErrorHandler.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChildrenAndDevices @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
) : FlowUseCase<Unit, List<ChildAndDevice>>(errorHandler) {

    override fun execute(param: Unit): Flow<List<ChildAndDevice>> {
        // No mapping or filtering is done here, so every list the repository emits, including an
        // empty one, reaches the collector as is.
        return repository.childrenAndDevices()
    }
}
