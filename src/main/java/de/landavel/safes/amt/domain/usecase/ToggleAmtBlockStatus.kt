/*
 * Suspending use case that switches an AMT block status for the current child. It reads the
 * current child and device, maps them to the default child parameter, and passes that with the
 * caller's ToggleAmtBlockStatusParam to the repository, returning its result model.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatusParam
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

/**
 * The result type is fully qualified because the model class has the same name as this use case.
 */
class ToggleAmtBlockStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository
) : UseCase<ToggleAmtBlockStatusParam, de.landavel.safes.amt.domain.model.ToggleAmtBlockStatus>(errorHandler) {
    override suspend fun execute(param: ToggleAmtBlockStatusParam): de.landavel.safes.amt.domain.model.ToggleAmtBlockStatus {
        // The child is looked up on each call, so the toggle targets whichever child is current at
        // that moment.
        val parameter = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.toggleAmtBlockStatus(parameter, param)
    }
}
