/*
 * Adds one app, given by the param's appId, to the list for the param's ruleType. The list belongs
 * to the child and device that are current in the child repository, and both values go to the
 * smart-app repository in a single call.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.model.SmartAppBlackWhiteListParam
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

class AddBlackWhiteList @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
    private val childRepository: ChildRepository,
) : UseCase<SmartAppBlackWhiteListParam, Unit>(errorHandler) {
    override suspend fun execute(param: SmartAppBlackWhiteListParam) {
        // The child and device are read on every execution, not at construction, so a later change
        // of selection is picked up; being an argument, that read finishes before
        // addBlackWhiteList starts.
        repository.addBlackWhiteList(
            childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            param.ruleType,
            param.appId,
        )
    }
}
