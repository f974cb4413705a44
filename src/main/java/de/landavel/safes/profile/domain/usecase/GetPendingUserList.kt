/*
 * Returns the pending users from the profile repository's getPendingParents call. It takes no
 * input and does not change the list.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetPendingUserList @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository,
) : UseCase<Unit, List<PendingUser>>(errorHandler) {

    override suspend fun execute(param: Unit): List<PendingUser> {
        // An empty list is passed through as is, and nothing here treats it as an error.
        return profileRepository.getPendingParents()
    }
}
