/*
 * Removes a family member by passing the DeleteMemberParam unchanged to the profile repository.
 * The use case adds no checks of its own, returns nothing and only hands the ErrorHandler to its
 * UseCase base.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.DeleteMemberParam
import de.landavel.safes.profile.domain.repository.ProfileRepository

import javax.inject.Inject

class DeleteFamilyMember @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository
) : UseCase<DeleteMemberParam, Unit>(errorHandler) {
    override suspend fun execute(param: DeleteMemberParam) {
        profileRepository.deleteFamilyMember(param)
    }
}
