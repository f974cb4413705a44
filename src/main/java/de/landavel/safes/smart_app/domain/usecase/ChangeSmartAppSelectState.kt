/*
 * Sets a boolean select state for the string key in the pair.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

class ChangeSmartAppSelectState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
) : UseCase<Pair<String, Boolean>, Unit>(errorHandler) {
    override suspend fun execute(param: Pair<String, Boolean>) {
        // The repository takes the pair's values in reverse order, boolean (second) first, then
        // string (first).
        repository.changeSmartAppSelectState(param.second, param.first)
    }
}
