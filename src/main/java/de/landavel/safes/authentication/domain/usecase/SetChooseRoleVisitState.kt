/*
 * Calls AuthRepository.setChooseRoleVisitState with no input and returns nothing; because both
 * type arguments are Unit, execute only completes or throws.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

class SetChooseRoleVisitState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<Unit, Unit>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: Unit) {
        repository.setChooseRoleVisitState()
    }
}
