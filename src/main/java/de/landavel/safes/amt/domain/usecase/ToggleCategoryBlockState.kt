/*
 * Looks up the current child and device, turns them into the default child parameter, and passes
 * that with the caller's parameter to the AMT repository's category block-state call, returning
 * its result unchanged.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

/**
 * The result model has the same simple name as this class, so it is written fully qualified here,
 * because the short name refers to the use case itself.
 */
class ToggleCategoryBlockState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository
) : UseCase<ToggleCategoryBlockStateParam, de.landavel.safes.amt.domain.model.ToggleCategoryBlockState>(errorHandler) {
    override suspend fun execute(param: ToggleCategoryBlockStateParam): de.landavel.safes.amt.domain.model.ToggleCategoryBlockState =
        repository.toggleCategoryBlockState(
            param,
            childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        )
}
