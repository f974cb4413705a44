/*
 * Stores a given avatar URI string on the cached parent record through the repository.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class SetParentAvatarUriToCache @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) {
        // The string is passed on unchecked; nothing here validates it.
        repository.setAvatarToCachedParent(uri = param)
    }
}
