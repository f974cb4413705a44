/*
 * Reads the instant block configuration for the child and device currently selected in the child
 * repository. The child lookup and the smart screen repository query run one after the other
 * within a single suspending call.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockConfig
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class GetInstantBlockStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartScreenRepository,
    private val childRepository: ChildRepository
) : UseCase<Unit, InstantBlockConfig>(errorHandler) {

    override suspend fun execute(param: Unit): InstantBlockConfig {
        // The current child is looked up again on each execution, so the result follows whatever
        // child the repository returns at call time.
        val currentChild = childRepository.getCurrentChildAndDevice()
        return repository.getInstantBlockConfig(currentChild.toDefaultChildParam())
    }
}
