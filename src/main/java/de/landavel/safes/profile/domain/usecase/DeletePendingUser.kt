/*
 * Removes a pending member by handing the given parameter, unchanged, to the profile repository;
 * the error handler only goes to the UseCase base class.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.DeletePendingUserParam
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class DeletePendingUser @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository,
) : UseCase<DeletePendingUserParam, Unit>(errorHandler) {

    /**
     * The result is Unit, so a caller learns only whether the deletion call finished or threw.
     */
    override suspend fun execute(param: DeletePendingUserParam) {
        profileRepository.deletePendingMember(param)
    }
}
