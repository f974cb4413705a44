/*
 * Domain use case with no input and no result that hands avatar temp-file removal entirely to the
 * profile repository.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class RemoveAvatarTempFiles @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * Callers pass Unit, and no cleanup logic lives here.
     */
    override suspend fun execute(param: Unit) {
        repository.removeAvatarTempFiles()
    }
}
