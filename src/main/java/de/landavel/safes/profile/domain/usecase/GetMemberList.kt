package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import de.landavel.safes.profile.domain.model.parentsharing.Family
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetMemberList @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository,
    private val parentRepository: ParentRepository,
) : UseCase<Unit, Family>(errorHandler) {

    override suspend fun execute(param: Unit): Family {
        // get list via profile repository. If the response is an empty list, create a family
        // named after the current parent and return it
        val familyList = profileRepository.getFamilyList()
        return if (familyList.isNotEmpty()) {
            // Only the first family is used; any further families returned by the repository are
            // ignored.
            familyList.first()
        } else {
            // With no current parent or a null fullName, the new family is named "Family".
            val fullname = parentRepository.getCurrentParent()?.fullName ?: "Family"
            profileRepository.createFamily(fullname)
        }
    }
}
