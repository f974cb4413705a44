/*
 * Exposes a Boolean flow for the choose-role visit state from AuthRepository, wrapped as a
 * FlowUseCase that takes no real input.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChooseRoleVisitState @Inject constructor(
    private val repository: AuthRepository,
    errorHandler: ErrorHandler
) : FlowUseCase<Unit, Boolean>(
    errorHandler = errorHandler
) {
    /**
     * Returns the repository flow directly without suspending, and the Unit param is ignored.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.chooseRoleVisitState()
}
