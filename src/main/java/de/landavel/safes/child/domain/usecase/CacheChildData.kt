/*
 * Replaces the stored child cache. It first tells the repository to remove the existing cache
 * data, then stores the given ChildCache, and the UseCase base receives the injected ErrorHandler.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.ChildCache
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class CacheChildData @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
) : UseCase<ChildCache, Unit>(errorHandler) {

    override suspend fun execute(param: ChildCache) {
        // Removal has to come first: with the calls swapped, the removal would run after the write
        // and could discard the entry just stored.
        repository.removeChildCacheData()
        repository.cacheChild(param)
    }
}
