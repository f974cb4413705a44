/*
 * Applies one rule type to the whole set of app ids the smart-app repository holds as selected,
 * for the current child and device, in a single addBlackWhiteList call.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

class AddBlackWhiteListCollection @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartAppRepository,
) : UseCase<SmartAppRuleType, Unit>(errorHandler) {
    override suspend fun execute(param: SmartAppRuleType) {
        // Arguments are evaluated left to right, so the child and device are read before the
        // selected ids; nothing here clears the selection afterwards.
        repository.addBlackWhiteList(
            childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            param,
            repository.getSelectedAppIds(),
        )
    }
}
