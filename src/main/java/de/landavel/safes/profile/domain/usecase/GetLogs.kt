/*
 * Returns the list of Logs held by the profile repository. No filtering, sorting or mapping is
 * added here, so the order and contents are whatever the repository gives.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.Logs
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetLogs @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository,
) : UseCase<Unit, List<Logs>>(errorHandler) {

    override suspend fun execute(param: Unit): List<Logs> {
        return profileRepository.getLogs()
    }
}
