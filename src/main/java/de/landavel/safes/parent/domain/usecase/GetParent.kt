/*
 * Returns the Parent from the repository's getParent unchanged, whereas GetAccounts reduces the
 * same result to email and phone.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.model.Parent
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class GetParent @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository
) : UseCase<Unit, Parent>(errorHandler) {
    override suspend fun execute(param: Unit): Parent = parentRepository.getParent()
}
