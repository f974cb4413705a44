/*
 * Reads the cached child data held by the repository, taking no input. The result type is a
 * nullable ChildCache, so callers must allow for null.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.ChildCache
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetChildCacheData @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, ChildCache?>(errorHandler) {

    override suspend fun execute(param: Unit) = repository.getChildCacheData()
}
