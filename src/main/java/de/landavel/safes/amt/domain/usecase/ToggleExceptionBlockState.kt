/*
 * Same flow as the category case, but for exceptions: it resolves the current child and device,
 * then calls the repository's exception block-state operation and returns the model it gives back.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class ToggleExceptionBlockState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository
) : UseCase<ToggleExceptionBlockStateParam, de.landavel.safes.amt.domain.model.ToggleExceptionBlockState>(errorHandler) {
    /**
     * The child lookup runs first, as an argument. Its result goes second, after the caller's
     * parameter, and nothing here catches a failure from either call.
     */
    override suspend fun execute(param: ToggleExceptionBlockStateParam): de.landavel.safes.amt.domain.model.ToggleExceptionBlockState =
        repository.toggleExceptionBlockState(
            param,
            childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        )
}
