/*
 * Reads the current biometric status from the profile repository and returns it unchanged. The use
 * case takes no input, so callers pass Unit.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.BiometricStatus
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetBiometricStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository,
) : UseCase<Unit, BiometricStatus>(errorHandler) {

    /**
     * No exception is caught in this method.
     */
    override suspend fun execute(param: Unit): BiometricStatus = repository.getBiometricStatus()
}
