/*
 * Asks the profile repository to create a temporary avatar file and returns the String it gives
 * back, with no input needed.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.repository.ProfileRepository

import javax.inject.Inject

class CreateTempFileForAvatar @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository
) : UseCase<Unit, String>(errorHandler) {
    override suspend fun execute(param: Unit): String {
        return repository.createTempFileForAvatar()
    }
}
