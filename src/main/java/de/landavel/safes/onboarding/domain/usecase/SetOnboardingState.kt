/*
 * Records the onboarding confirmation flag by handing its Boolean parameter to the repository; the
 * ErrorHandler goes to the UseCase base class.
 */
package de.landavel.safes.onboarding.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.onboarding.domain.repository.OnboardingRepository
import javax.inject.Inject

/**
 * Set onboarding state
 */
class SetOnboardingState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: OnboardingRepository
) : UseCase<Boolean, Unit>(errorHandler) {

    /**
     * Yields Unit, matching the declared UseCase output type.
     */
    override suspend fun execute(param: Boolean) = repository.setOnboardingState(param)

}
