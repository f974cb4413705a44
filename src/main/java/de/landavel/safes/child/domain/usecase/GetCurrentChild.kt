/*
 * Fetches the currently selected child from the repository, taking no input; the nullable Child
 * result means callers must handle the case where no current child is returned.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetCurrentChild @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, Child?>(errorHandler) {

    override suspend fun execute(param: Unit) = repository.getCurrentChild()
}
