/*
 * Fetches the device's feature information from the profile repository with no input. The single
 * DeviceFeature result is passed back to the caller as is.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeature
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetDeviceFeatures @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository,
) : UseCase<Unit, DeviceFeature>(errorHandler) {

    override suspend fun execute(param: Unit): DeviceFeature {
        // Nothing is cached here, so each run asks the repository again.
        return profileRepository.getDeviceFeatures()
    }
}
