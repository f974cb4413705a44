/*
 * Replaces the stored parent cache by first removing the existing cache data, then storing the
 * given ParentCache.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.model.ParentCache
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class CacheParentData @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<ParentCache, Unit>(errorHandler) {

    override suspend fun execute(param: ParentCache) {
        // Removal runs first, so if it throws, cacheParent is never reached.
        repository.removeParentCacheData()
        repository.cacheParent(param)
    }
}
