/*
 * Clears the smart app selection by delegating to the repository's unselectAll, taking no
 * parameter and doing no current child lookup.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject

class UnselectAllSmartApps @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        repository.unselectAll()
    }
}
