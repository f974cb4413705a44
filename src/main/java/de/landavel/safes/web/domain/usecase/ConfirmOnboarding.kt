/*
 * Marks web onboarding as confirmed by delegating to WebRepository.confirmOnboarding, taking and
 * returning Unit.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.web.domain.repository.WebRepository
import javax.inject.Inject

class ConfirmOnboarding @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: WebRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        repository.confirmOnboarding()
    }
}
