/*
 * Returns the cached ParentCache from the repository, or null when there is none; CacheParentData
 * is the use case that writes this cache.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.model.ParentCache
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class GetParentCacheData @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<Unit, ParentCache?>(errorHandler) {

    override suspend fun execute(param: Unit): ParentCache? = repository.getParentCacheData()
}
