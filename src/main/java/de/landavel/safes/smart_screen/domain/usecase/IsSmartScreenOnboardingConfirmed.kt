/*
 * Exposes whether smart screen onboarding is confirmed as a Flow of Boolean taken straight from
 * the repository, with no input and no child lookup. The error handler is only passed to the
 * FlowUseCase base.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsSmartScreenOnboardingConfirmed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartScreenRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        return repository.isOnboardingConfirmed()
    }
}
