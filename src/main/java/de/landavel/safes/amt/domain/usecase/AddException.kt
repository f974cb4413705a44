/*
 * Adds an exception for whichever child and device are current when the use case runs. It first
 * resolves that child through ChildRepository and maps the result to a DefaultChildParam. It then
 * forwards both to AmtRepository and returns the repository's result unchanged.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.AddExceptionParam
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

/**
 * The class name shadows the model type of the same name, so the result type must be fully
 * qualified.
 */
class AddException @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository
) : UseCase<AddExceptionParam, de.landavel.safes.amt.domain.model.AddException>(errorHandler) {
    override suspend fun execute(param: AddExceptionParam): de.landavel.safes.amt.domain.model.AddException {
        // The child is looked up again on every call, so a change of child between calls applies
        // to the next request.
        val parameter = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.addException(param, parameter)
    }
}
