/*
 * Changes a safe search category's block state for the current child's device. It fetches the
 * current child and device from ChildRepository and maps them with toDefaultChildParam. That
 * result and the caller's ToggleCategoryBlockStateParam then go to
 * SafeSearchRepository.toggleCategoryState.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import javax.inject.Inject

class ToggleCategoryBlockState @Inject constructor(errorHandler: ErrorHandler,
                                                   private val repository: SafeSearchRepository,
                                                   private val childRepository: ChildRepository): UseCase<ToggleCategoryBlockStateParam, Unit>(errorHandler) {

    /**
     * The current child is looked up again on every call, so the caller never passes a child.
     */
    override suspend fun execute(param: ToggleCategoryBlockStateParam) {
        return childRepository.getCurrentChildAndDevice()
            .toDefaultChildParam()
            .let { repository.toggleCategoryState(it, param) }
    }
}
