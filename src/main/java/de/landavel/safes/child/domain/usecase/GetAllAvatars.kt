/*
 * Fetches the set of default child avatars from the repository; it needs no input, so the
 * parameter type is Unit and its value is ignored.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.DefaultChildAvatar
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetAllAvatars @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<Unit, DefaultChildAvatar>(errorHandler) {

    override suspend fun execute(param: Unit) = childRepository.getAllAvatars()
}
