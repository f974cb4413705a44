/*
 * Toggles a smart screen rule's status for the current child and device. The flow matches the
 * other smart screen use cases. The current child and device are resolved into a default child
 * parameter, and that parameter is passed with the unchanged ToggleSmartScreenRuleStatusParam to
 * the repository. The repository's model result is returned.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatusParam
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

/**
 * The generic result type is fully qualified because the domain model shares this class's simple
 * name.
 */
class ToggleSmartScreenRuleStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartScreenRepository,
) : UseCase<ToggleSmartScreenRuleStatusParam, de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatus>(errorHandler) {

    override suspend fun execute(param: ToggleSmartScreenRuleStatusParam): de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatus {
        // The child is looked up again on each call, so a toggle always targets the child that is
        // current when it runs.
        val childParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.toggleSmartScreenRuleStatus(
            defaultChildParam = childParam,
            param = param,
        )
    }
}
