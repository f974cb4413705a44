/*
 * Forwards the requested on or off value for biometric authentication unchanged to the profile
 * repository, and passes the ErrorHandler to the UseCase base class.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.repository.ProfileRepository

import javax.inject.Inject

class ChangeBiometricEnabled @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository
) : UseCase<Boolean, Unit>(errorHandler) {
    override suspend fun execute(param: Boolean) {
        repository.setBiometricAuthenticationEnabled(param)
    }
}
