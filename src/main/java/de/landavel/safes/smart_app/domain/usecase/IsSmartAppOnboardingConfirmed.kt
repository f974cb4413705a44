/*
 * Exposes whether smart app onboarding is confirmed as a Flow taken straight from the repository,
 * so callers collect its values instead of reading a single result.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsSmartAppOnboardingConfirmed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        return repository.isOnboardingConfirmed()
    }
}
