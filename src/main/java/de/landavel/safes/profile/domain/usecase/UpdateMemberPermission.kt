/*
 * Use case that passes a permission-update parameter straight to the profile repository and
 * returns nothing.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.UpdateMemberPermissionParam
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

/**
 * The error handler only goes to the UseCase base class, and this class keeps just the repository.
 */
class UpdateMemberPermission @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository
) : UseCase<UpdateMemberPermissionParam, Unit>(errorHandler) {

    override suspend fun execute(param: UpdateMemberPermissionParam) {
        profileRepository.updateMemberPermission(param)
    }
}
