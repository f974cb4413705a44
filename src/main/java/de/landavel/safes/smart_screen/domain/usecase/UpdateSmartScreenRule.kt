/*
 * Updates a smart screen rule for the current child and device. The current child and device come
 * from the child repository and become a default child parameter. That parameter goes to the
 * repository's updateSmartScreenRule together with the caller's rule param, and the resulting
 * UpdateSmartScreenRule model is returned unchanged.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class UpdateSmartScreenRule @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartScreenRepository,
) : UseCase<UpdateSmartScreenRuleParam, de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRule>(errorHandler) {

    /**
     * The qualified return type is needed because the model class has the same simple name as this
     * use case.
     */
    override suspend fun execute(param: UpdateSmartScreenRuleParam): de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRule {
        val childParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.updateSmartScreenRule(
            defaultChildParam = childParam,
            param = param,
        )
    }
}
