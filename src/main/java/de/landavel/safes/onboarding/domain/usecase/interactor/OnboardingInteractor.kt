/*
 * Groups the two onboarding use cases, so a view model can take one dependency for reading and
 * writing the flag.
 */
package de.landavel.safes.onboarding.domain.usecase.interactor

import de.landavel.safes.onboarding.domain.usecase.OnboardingState
import de.landavel.safes.onboarding.domain.usecase.SetOnboardingState
import javax.inject.Inject

class OnboardingInteractor @Inject constructor(
    val setState: SetOnboardingState,
    val state: OnboardingState
)
