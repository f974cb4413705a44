/*
 * Loads AmtRules for the current child and device. The pair is looked up once through
 * ChildRepository and converted with toDefaultChildParam before AmtRepository is queried.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.AmtRules
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetAmtRules @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository,
) : UseCase<Unit, AmtRules>(errorHandler) {
    override suspend fun execute(param: Unit): AmtRules {
        // This lookup has to come first because the repository request is keyed by its result.
        // Exceptions from either call are not caught here.
        val params = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getAmtRules(params)
    }
}
