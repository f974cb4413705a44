/*
 * Loads avatars for the given GetAvatarParam by delegating to the repository and returning the
 * domain GetAvatars model.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.GetAvatarParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

/**
 * The fully qualified model name in the supertype keeps it apart from this class of the same name.
 */
class GetAvatars @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<GetAvatarParam, de.landavel.safes.child.domain.model.GetAvatars>(errorHandler) {

    override suspend fun execute(param: GetAvatarParam) = childRepository.getAvatars(param)
}
