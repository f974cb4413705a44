/*
 * Adds a safe-search exception for the child and device current when execute runs. It looks up the
 * current child and device, converts them to a DefaultChildParam and passes the caller's
 * AddExceptionParam on unchanged; the ErrorHandler goes to the UseCase base.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.AddExceptionParam
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository
import javax.inject.Inject

class AddException @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SafeSearchRepository,
    private val childRepository: ChildRepository,
) : UseCase<AddExceptionParam, Unit>(errorHandler) {

    override suspend fun execute(param: AddExceptionParam) {
        // The child lookup is evaluated first as an argument, so a failure there stops the
        // repository call.
        repository.addSearchException(
            defaultChildParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            addExceptionParam = param
        )
    }
}
