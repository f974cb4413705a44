/*
 * Exposes the repository's onboarding-confirmed flag as a flow, with no child or device scoping
 * and no change to the values emitted.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class IsOnboardingConfirmed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: WebRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {
    override fun execute(param: Unit): Flow<Boolean> {
        return repository.isOnboardingConfirmed()
    }
}
