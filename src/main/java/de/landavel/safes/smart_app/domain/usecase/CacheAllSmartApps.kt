/*
 * Asks the smart-app repository to cache all smart apps for the current child and device; it takes
 * no input, so callers pass Unit.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

class CacheAllSmartApps @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartAppRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        // The child and device are resolved at each execution, so the cache is filled for
        // whichever pair is current then.
        repository.cacheAllSmartApps(childRepository.getCurrentChildAndDevice().toDefaultChildParam())
    }
}
