/*
 * Forwards the repository stream named for changes of the default child. The Unit param is
 * ignored, and emissions are the same List of ChildAndDevice shape as ChildrenAndDevices.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChildrenAndDevicesOnDefaultChanged @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
) : FlowUseCase<Unit, List<ChildAndDevice>>(errorHandler) {

    override fun execute(param: Unit): Flow<List<ChildAndDevice>> {
        // When this stream emits is left entirely to the repository; this class adds no filtering
        // of its own.
        return repository.childrenAndDevicesOnDefaultChanged()
    }
}
