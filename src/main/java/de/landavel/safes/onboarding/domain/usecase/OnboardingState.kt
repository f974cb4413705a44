/*
 * Exposes the onboarding confirmation flag as a flow of booleans, passing the repository's stream
 * straight through; the ErrorHandler goes to the FlowUseCase base class.
 */
package de.landavel.safes.onboarding.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.onboarding.domain.repository.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Get onboarding state
 */
class OnboardingState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: OnboardingRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * The Unit parameter means the query takes no input; the repository's flow is returned
     * unmapped.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.getOnboardingState()

}
