/*
 * Exposes the repository's hasStudent flow as a flow use case; the Unit input is ignored and each
 * Boolean the repository emits reaches collectors unchanged.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HasStudent @Inject constructor(errorHandler: ErrorHandler, val repository: ChildRepository) :
    FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        return repository.hasStudent()
    }

}
