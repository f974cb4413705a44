/*
 * Changes the block state of a safe search exception for the current child's device. It fetches
 * the current child and device from ChildRepository and maps them with toDefaultChildParam. That
 * result and the caller's ToggleExceptionBlockStateParam then go to
 * SafeSearchRepository.updateSearchException.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import javax.inject.Inject

class ToggleExceptionBlockState @Inject constructor(errorHandler: ErrorHandler,
                                                    private val repository: SafeSearchRepository,
                                                    private val childRepository: ChildRepository): UseCase<ToggleExceptionBlockStateParam, Unit>(errorHandler) {

    /**
     * The current child is resolved on each call, and the Unit result of updateSearchException is
     * returned through the let.
     */
    override suspend fun execute(param: ToggleExceptionBlockStateParam) {
        return childRepository.getCurrentChildAndDevice()
            .toDefaultChildParam()
            .let { repository.updateSearchException(it, param) }
    }
}
