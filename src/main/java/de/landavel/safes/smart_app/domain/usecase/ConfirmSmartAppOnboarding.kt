/*
 * Confirms the smart-app onboarding through the repository; it needs no input and does not read
 * the current child.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

class ConfirmSmartAppOnboarding @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        repository.confirmOnboarding()
    }
}
