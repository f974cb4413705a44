/*
 * Turns the repository's biometric status stream into a flow use case with no input, and hands the
 * ErrorHandler to the FlowUseCase base.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.profile.domain.repository.ProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class BiometricStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository,
) : FlowUseCase<Unit, de.landavel.safes.profile.domain.model.BiometricStatus>(errorHandler) {
    /**
     * The model type is fully qualified because this class is itself named BiometricStatus.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.profile.domain.model.BiometricStatus> {
        return repository.biometricStatus()
    }
}
