/*
 * Stores the given string as the avatar of the cached child through the repository. The string is
 * passed as it is, with no parsing or validation here.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class SetAvatarUriToCache @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) {
        repository.setAvatarToCachedChild(param)
    }
}
