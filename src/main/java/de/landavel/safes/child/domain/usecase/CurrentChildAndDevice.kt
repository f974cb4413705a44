/*
 * Exposes the repository's stream of the selected child and device ids. The Unit param is ignored,
 * and the ErrorHandler is handed to the FlowUseCase base.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CurrentChildAndDevice @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
) : FlowUseCase<Unit, ChildAndDeviceId>(errorHandler) {

    override fun execute(param: Unit): Flow<ChildAndDeviceId> {
        // Values are non-null ChildAndDeviceId; the nullable one-shot form is
        // getCurrentNullableChildAndDevice on the repository.
        return repository.currentChildAndDevice()
    }
}
