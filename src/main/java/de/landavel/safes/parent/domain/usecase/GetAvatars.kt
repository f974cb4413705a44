/*
 * Returns the avatar list from the repository as List<String>, unchanged, and takes no input.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class GetAvatars @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository
) : UseCase<Unit, List<String>>(errorHandler) {
    override suspend fun execute(param: Unit): List<String> = parentRepository.getAvatars()
}
