/*
 * Deletes a safe-search exception for the child and device current at execution time. It resolves
 * them through ChildRepository, converts the result to a DefaultChildParam and forwards the
 * caller's DeleteExceptionParam unchanged, with the ErrorHandler handed to the UseCase base.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.DeleteExceptionParam
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository
import javax.inject.Inject

class DeleteException @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SafeSearchRepository,
) : UseCase<DeleteExceptionParam, Unit>(errorHandler) {

    override suspend fun execute(param: DeleteExceptionParam) {
        // Named arguments keep the mapping right even though this class lists its constructor
        // dependencies in a different order from AddException.
        repository.deleteSearchException(
            defaultChildParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            deleteExceptionParam = param
        )
    }
}
