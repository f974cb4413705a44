/*
 * Returns the current device's platform as reported by the child repository. The use case takes no
 * input, and it passes the repository value through unchanged without caching or mapping it.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetCurrentDevicePlatform @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, Platform>(errorHandler) {

    override suspend fun execute(param: Unit): Platform {
        return repository.getCurrentDevicePlatform()
    }

}
