/*
 * Wraps the repository call that creates a temporary avatar file and returns its path as a String,
 * with no input and no added logic.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class CreateTempFileForParentAvatar @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<Unit, String>(errorHandler) {

    override suspend fun execute(param: Unit): String = repository.createTempFileForChildAvatar()
}
