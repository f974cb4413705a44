/*
 * Exposes the smart app access stream as an injectable use case with a Unit parameter and no logic
 * of its own.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SmartAppAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.SmartAppAccess>(errorHandler) {

    /**
     * The parameter is ignored and the repository's Flow is returned directly. The model is fully
     * qualified to avoid a clash with this class's name.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.SmartAppAccess> {
        return repository.smartAppAccess()
    }
}
