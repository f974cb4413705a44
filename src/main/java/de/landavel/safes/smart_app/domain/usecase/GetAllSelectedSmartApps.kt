/*
 * Returns the smart apps the repository reports as selected, passing its list through unchanged
 * and, unlike the delete and update use cases, needing no current child lookup.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject

class GetAllSelectedSmartApps @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository
) : UseCase<Unit, List<SmartApp>>(errorHandler) {
    override suspend fun execute(param: Unit): List<SmartApp> {
        return repository.getSelectedApps()
    }
}
