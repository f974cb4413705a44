/*
 * Exposes whether safe search onboarding is confirmed as a Flow of Boolean, handing back
 * SafeSearchRepository's flow directly.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class IsOnboardingConfirmed @Inject constructor(errorHandler: ErrorHandler,
                                                private val repository: SafeSearchRepository) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Not a suspend function, since it only returns the repository's Flow; the Unit parameter is
     * ignored.
     */
    override fun execute(param: Unit): Flow<Boolean> {
        return repository.isOnboardingConfirmed()
    }
}
