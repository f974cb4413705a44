/*
 * Marks the smart screen onboarding as confirmed by making one call to the smart screen
 * repository; it takes no input and returns nothing.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class ConfirmSmartScreenOnboarding @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartScreenRepository
): UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.confirmOnboarding()
    }
}
