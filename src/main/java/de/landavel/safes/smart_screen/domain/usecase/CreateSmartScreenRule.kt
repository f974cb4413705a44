/*
 * Creates a smart screen rule for the child and device that the child repository reports as
 * current. The caller's rule parameters go to the smart screen repository unchanged, and its
 * result is returned as is.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class CreateSmartScreenRule @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartScreenRepository
) : UseCase<SmartScreenRuleParam, de.landavel.safes.smart_screen.domain.model.smart_screen.CreateSmartScreenRule>(errorHandler) {

    /**
     * The return type is fully qualified because the plain name CreateSmartScreenRule inside this
     * class would refer to this use case rather than the model.
     */
    override suspend fun execute(param: SmartScreenRuleParam): de.landavel.safes.smart_screen.domain.model.smart_screen.CreateSmartScreenRule {
        val currentChild = childRepository.getCurrentChildAndDevice()
        return repository.createSmartScreenRule(currentChild.toDefaultChildParam(), param)
    }
}
