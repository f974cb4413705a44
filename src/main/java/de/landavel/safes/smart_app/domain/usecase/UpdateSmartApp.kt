/*
 * Updates one smart app's settings for the current child and device, sending the new parameters
 * together with a rule id.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.model.SmartAppParam
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject

class UpdateSmartApp @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
    private val childRepository: ChildRepository
) : UseCase<Pair<SmartAppParam, String>, Unit>(errorHandler) {
    /**
     * param.first carries the SmartAppParam and param.second the rule id; unlike rule deletion, no
     * re-cache of smart apps follows this update.
     */
    override suspend fun execute(param: Pair<SmartAppParam, String>) {
        repository.updateSmartApp(
            defaultChildParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            smartAppParam = param.first,
            ruleId = param.second
        )
    }
}
