/*
 * Marks safe-search onboarding as confirmed by delegating to the repository; it takes no input
 * and, unlike the per-child use cases, does not look up a current child.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository
import javax.inject.Inject

class ConfirmOnboarding @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SafeSearchRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.confirmOnboarding()
    }
}
